/*
 * Finishes the last level and refuses to save the score with the box's button at 500,284. It
 * checks that the main menu is shown and no top score is stored. The continue save must still hold
 * level 12 and the game's total score.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Manager.GameManager;

import arrasol.dotkich.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VictoryMenuTest {

	@Test
	public void refusingToSaveTheVictoryGoesToTheMenuAndKeepsTheSave() {
		final Device device = Device.start();
		Screens.finishLastLevel(device);
		device.command("touch 500 284");
		device.command("wait 0.1");
		assertTrue(device.command("screen").startsWith("MainMenu\n"));
		assertEquals(0, GameActivity.gameDB.getTop5Score().size());
		// Next saved the finished game, so it is still offered.
		assertEquals(12, GameActivity.gameDB.getContinue(1).getCurrentLevel());
		assertEquals(GameManager.getTotalScore(), GameActivity.gameDB.getContinue(1).getTotalscore());
	}
}
