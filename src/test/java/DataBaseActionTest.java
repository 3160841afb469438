/*
 * Checks DataBaseAction on a fresh copy of the shipped database for each test. The copied save
 * reads as level 1 with score 0 and all upgrades at 1, and the score table starts empty.
 * getTop5Score keeps the five highest scores, highest first. Every save column that updateContinue
 * writes survives closing and opening again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Items.ContinueBean;
import Items.DataBaseAction;
import Items.ScoreBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseActionTest {
	private DataBaseAction db;

	@Before
	public void copyTheShippedDatabase() throws Exception {
		// Each test starts without the file, so it gets a fresh copy of the shipped one.
		assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("GunnerDB.sqlite").exists());
		db = new DataBaseAction(RuntimeEnvironment.getApplication());
		// Write-ahead logging, as a device's helpers use: a connection left open on the empty file
		// would keep a log that hides the copied tables.
		db.setWriteAheadLoggingEnabled(true);
		db.createDatabase();
	}

	@Test
	public void theFirstQueryReadsTheCopiedSave() {
		assertContinue(db.getContinue(1), 1, 0, 1, 1, 1, 1, 1);
		assertTrue(db.getTop5Score().isEmpty());
	}

	@Test
	public void top5ScoresAreTheHighestFiveHighestFirst() {
		final int[] scores = { 40, 700, 5, 1000, 320, 90, 610 };
		// Each name is built from its score, so order and name-score pairing are checked together.
		for (final int score : scores) db.insertScore("N" + score, score);
		final List<ScoreBean> top = db.getTop5Score();
		// 40 and 5, the two lowest, drop out.
		final int[] expected = { 1000, 700, 610, 320, 90 };
		assertEquals(expected.length, top.size());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], top.get(i).getScore());
			assertEquals("N" + expected[i], top.get(i).getName());
		}
	}

	@Test
	public void updateContinueRoundTripsEveryColumnAndSurvivesARestart() throws Exception {
		// Two writes with different values in every column, so a swapped or stale column fails.
		db.updateContinue(7, 12345, 2, 3, 4, 5, 6);
		assertContinue(db.getContinue(1), 7, 12345, 2, 3, 4, 5, 6);
		db.updateContinue(3, 80, 6, 5, 4, 3, 2);
		assertContinue(db.getContinue(1), 3, 80, 6, 5, 4, 3, 2);
		// A later start finds the file and keeps the save.
		db.close();
		// A second instance must find the file and keep it rather than copy over it.
		final DataBaseAction again = new DataBaseAction(RuntimeEnvironment.getApplication());
		again.setWriteAheadLoggingEnabled(true);
		again.createDatabase();
		assertContinue(again.getContinue(1), 3, 80, 6, 5, 4, 3, 2);
	}

	private static void assertContinue(final ContinueBean bean, final int... values) {
		// Every read is of save row 1.
		assertEquals(1, bean.getId());
		final int[] actual = { bean.getCurrentLevel(), bean.getTotalscore(), bean.getBulletLevel(),
				bean.getReloadLevel(), bean.getGunLevel(), bean.getArmorLevel(), bean.getBoomLevel() };
		// Compared as text so a failure shows all seven values.
		assertEquals(Arrays.toString(values), Arrays.toString(actual));
	}
}
