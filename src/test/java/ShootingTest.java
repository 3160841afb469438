/*
 * Plays level one and checks aiming and shooting. Four drags check where the sight lands and which
 * tile the player shows. aimAtStillEnemy then finds an enemy that has not moved for 0.1 s, with no
 * other enemy near the aim point, and aims at its body or head. The test checks that seven body
 * hits, or one head hit, each count as a kill in GameManager, and that the dead enemy leaves its
 * layer within 1.1 s.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import GameLevel.GameLevel_2;

import Manager.GameManager;
import Manager.ResourceManager;

import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShootingTest {

	@Test
	public void dragAimsAndTurnsThePlayerTapFiresSevenBodyHitsOrOneHeadHitKill() {
		final Device device = Screens.play();
		GameManager.setPlayerHealth(1000);
		// The sight starts at 370,210 and moves twice the finger's travel; the player faces left
		// below x 240, right above 480.
		final int[][] drags = { { -66, -50, 238, 110, 0 }, { 122, 0, 482, 110, 2 }, { -120, 0, 242, 110, 1 }, { 118, 50, 478, 210, 1 } };
		for (final int[] d : drags) {
			device.command("drag 400 300 " + (400 + d[0]) + " " + (300 + d[1]));
			final String screen = device.command("screen");
			assertTrue(screen, screen.contains("TargetSpite " + d[2] + "," + d[3] + " 60x60"));
			assertTrue(screen, screen.contains("MyPlayer 343,336 115x160 tile " + d[4] + "\n"));
		}
		assertEquals(10, Screens.counter(device.command("screen"), 680));
		// A tap at 400,300, away from the side buttons, fires one bullet.
		device.command("touch 400 300");
		assertEquals(9, Screens.counter(device.command("screen"), 680));

		final Entity body = aimAtStillEnemy(device, false);
		// Six body hits leave the enemy alive; the seventh kills it.
		for (int shot = 1; shot <= 6; shot++) device.command("touch 400 300");
		assertEquals(0, GameManager.getEnemyDown());
		device.command("touch 400 300");
		assertEquals(1, GameManager.getEnemyDown());
		device.command("wait 1.1");
		assertNull(body.getParent());

		// The headshot empties the enemy's slot, which shoot() then tests for a body hit.
		final Entity head = aimAtStillEnemy(device, true);
		device.command("touch 400 300");
		assertEquals(2, GameManager.getEnemyDown());
		assertEquals(1, GameManager.getHeadShot());
		assertTrue(device.command("screen").contains("* sound played: mfx/HeadShoot.ogg"));
		device.command("wait 1.1");
		assertNull(head.getParent());
		assertTrue(ResourceManager.getEngine().getScene() instanceof GameLevel_2);
	}

	/** Aims at the low middle or the head of an enemy that stood still for 0.1 s, where the 12x12 mark touches no other. */
	private static Entity aimAtStillEnemy(final Device device, final boolean head) {
		for (int tries = 0; tries < 100; tries++) {
			final String before = device.command("screen");
			device.command("wait 0.1");
			final String now = device.command("screen");
			final List<int[]> all = Screens.find(now, "Enemy");
			for (final int[] e : all) {
				final String row = "Enemy " + e[0] + "," + e[1] + " " + e[2] + "x" + e[3] + " tile ";
				// The tile is 1 if the row shows tile 1, else 0. Both screens must show the same
				// row and tile, so the enemy has neither moved nor changed pose.
				final int tile = now.contains(row + "1\n") ? 1 : 0;
				if (!now.contains(row + tile + "\n") || !before.contains(row + tile + "\n")) continue;
				// s is a fifth of the width. The body aim is three quarters down the enemy; the
				// head is s/2 from the top for tile 0 and 2s for tile 1. For example, a 100x200
				// enemy at 300,100 gives x 350, body y 250, and head y 110 or 140.
				final float s = e[2] * 0.2f, x = e[0] + e[2] / 2f;
				final float y = e[1] + (!head ? e[3] * 0.75f : tile == 0 ? s / 2 : 2 * s);
				boolean alone = true;
				for (final int[] o : all) {
					// The point is alone when it lies at least 6 px, half the mark, outside every
					// other enemy's box on one axis or the other.
					alone &= o == e || Math.abs(x - o[0] - o[2] / 2f) >= 6 + o[2] / 2f || Math.abs(y - o[1] - o[3] / 2f) >= 6 + o[3] / 2f;
				}
				if (!alone) continue;
				Screens.aimAt(device, x, y);
				final Entity layer = ResourceManager.getEngine().getScene().getChildByIndex(1);
				for (int i = 0; i < layer.getChildCount(); i++) {
					final Entity enemy = layer.getChildByIndex(i);
					// The enemy is found by its rounded position, so the entity returned is the
					// one whose row was chosen.
					if (Math.round(enemy.getX()) == e[0] && Math.round(enemy.getY()) == e[1]) return enemy;
				}
			}
		}
		// Each try waits 0.1 s, so the search gives up after at least 10 s of play.
		throw new AssertionError("no enemy stood still");
	}
}
