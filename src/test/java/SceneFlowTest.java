/*
 * showScene first puts a loading scene in place, loads the target 0.25 s later and shows it after
 * about 0.55 s in all. The test checks each stage through the engine's current scene and the
 * target's isLoaded flag. It then checks that leaving a non-menu scene unloads it, while the main
 * menu stays loaded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import GameLevel.HightScore;

import Manager.ResourceManager;
import Manager.SceneManager;

import Menu.MainMenu;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneFlowTest {

	@Test
	public void loadingScreenComesFirstThenTheSceneAfterItsTime() {
		final Device device = Device.start();
		device.command("wait 6");
		final HightScore highScore = new HightScore();
		SceneManager.getInstance().showScene(highScore);
		final Scene loading = ResourceManager.getEngine().getScene();
		assertNotSame(highScore, loading);
		assertEquals("Loading...\nStudio.example", ((Text) loading.getChildByIndex(1)).getText());
		assertFalse(highScore.isLoaded);
		device.command("wait 0.25");
		assertTrue(highScore.isLoaded);
		// The target is loaded but not yet shown: the loading scene stays until its time is up.
		assertEquals(loading, ResourceManager.getEngine().getScene());
		device.command("wait 0.3");
		assertEquals(highScore, ResourceManager.getEngine().getScene());
		// Menus stay loaded when left, so the main menu is built only once.
		assertTrue(MainMenu.getInstance().isLoaded);
		SceneManager.getInstance().showMainMenu();
		assertFalse(highScore.isLoaded);
		device.command("wait 0.1");
		assertEquals(MainMenu.getInstance(), ResourceManager.getEngine().getScene());
	}
}
