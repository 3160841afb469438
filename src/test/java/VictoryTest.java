/*
 * Finishes the last level from a save with 5000 points and checks that the total is those points
 * plus the money earned, and that a box offers to save it. Accepting opens the name dialog. Typing
 * nothing stores Noname with the total as the only top score, and resets the continue save to
 * level 1 with no score. The high score scene then lists the name and total as adjacent Texts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Items.ScoreBean;

import Manager.GameManager;

import arrasol.dotkich.GameActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VictoryTest {

	@Test
	public void lastLevelDoneOffersToSaveTheScoreThenStartsTheSaveAfresh() {
		final Device device = Device.start();
		Screens.finishLastLevel(device);
		final int total = GameManager.getTotalScore();
		assertEquals(5000 + GameManager.getTotalMoney(), total);
		String screen = device.command("screen");
		assertTrue(screen, screen.contains("SaveScoreBox 160,120 480x240\n"));
		// The dump shows the message's newline as a backslash and n, hence the escaped \\n.
		assertTrue(screen, screen.contains("\"Congratulation! You are  victorious\\nyou've got " + total + " pts, save it?\""));
		device.command("touch 300 284");
		assertTrue(device.command("screen").contains("dialog \"Enter your name:\" with a field and the button \"Done\""));
		device.command("type ");
		final List<ScoreBean> scores = GameActivity.gameDB.getTop5Score();
		assertEquals(1, scores.size());
		assertEquals("Noname", scores.get(0).getName());
		assertEquals(total, scores.get(0).getScore());
		assertEquals(1, GameActivity.gameDB.getContinue(1).getCurrentLevel());
		assertEquals(0, GameActivity.gameDB.getContinue(1).getTotalscore());
		device.command("wait 0.6");
		screen = device.command("screen");
		assertTrue(screen, screen.startsWith("HightScore\n") && Screens.texts(screen, "Noname", "" + total));
	}
}
