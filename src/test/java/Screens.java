/*
 * Test helpers that read the text dump returned by Device's screen command with regular
 * expressions, and that drive the device through its commands. find, counter and barWidth parse
 * entity rows of the form Class x,y wxh. aimAt builds on find to drag the sight. play and
 * finishLastLevel are fixed command sequences from a fresh start.
 */
import Manager.GameManager;

import arrasol.dotkich.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the device's screen output and acts on it, as a player looking at the screen does. */
final class Screens {

	/** Scene position and size {x, y, w, h} of each visible entity of the class named. */
	static List<int[]> find(final String screen, final String className) {
		final List<int[]> found = new ArrayList<int[]>();
		// Rows may be indented, so spaces may come before the class name. The space required after
		// the name keeps longer class names that start with it from matching.
		final Matcher m = Pattern.compile("^ *" + className + " (-?\\d+),(-?\\d+) (\\d+)x(\\d+)", Pattern.MULTILINE).matcher(screen);
		while (m.find()) {
			found.add(new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
					Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)) });
		}
		return found;
	}

	/** Drags the sight so that the centre of its inner mark lands on (x, y); a drag moves it twice as far. */
	static void aimAt(final Device device, final float x, final float y) {
		final int[] sight = find(device.command("screen"), "TargetSpite").get(0);
		// Offsets from the sight's centre to the target, halved because a drag moves the sight
		// twice as far. For example, a 60x60 sight at 370,210 aiming at 400,92 gives dx =
		// (400-370-30)/2 = 0 and dy = (92-210-30)/2 = -74.
		float dx = (x - sight[0] - sight[2] / 2f) / 2, dy = (y - sight[1] - sight[3] / 2f) / 2;
		// When both offsets are under 20 px, a 40 px drag right is made first and taken off dx, so
		// the second drag goes 40 px further left.
		if (Math.abs(dx) < 20 && Math.abs(dy) < 20) {
			// A shorter drag would count as a tap and fire.
			device.command("drag 400 300 440 300");
			dx -= 40;
		}
		// Every drag starts at 400,300, so only the offset matters.
		device.command("drag 400 300 " + (400 + dx) + " " + (300 + dy));
	}

	/** Whether the screen shows these strings as Texts one right after another (e.g. a row's name and value). */
	static boolean texts(final String screen, final String... strings) {
		final StringBuilder lines = new StringBuilder();
		// Each string becomes a quoted Text row ending in a newline, so the rows must be adjacent
		// lines in this order.
		for (final String s : strings) lines.append(" *Text -?\\d+,-?\\d+ \\d+x\\d+ ").append(Pattern.quote('"' + s + '"')).append('\n');
		return Pattern.compile(lines.toString()).matcher(screen).find();
	}

	/** Plays a level out from when it shows: the 3 s intro, then its time, keeping the player alive. */
	static void playOut(final Device device, final int seconds) {
		// Health is set to 50 before each second, so only more than 50 damage within one second
		// could end the level.
		for (int s = 0; s < 3 + seconds; s++) {
			GameManager.setPlayerHealth(50);
			device.command("wait 1");
		}
	}

	/** From the start: continues a save at level 12, plays it out and presses Next on its statistics. */
	static void finishLastLevel(final Device device) {
		device.command("wait 6");
		GameActivity.gameDB.updateContinue(12, 5000, 1, 1, 1, 1, 1);
		device.command("touch 680 160");
		device.command("wait 0.6");
		device.command("touch 300 284");
		device.command("wait 1");
		playOut(device, 120);
		device.command("wait 6.6");
		device.command("touch 400 355");
		device.command("wait 0.6");
	}

	/** Starts the game and presses Play (saved level 1); returns once play has begun after the intro. */
	static Device play() {
		final Device device = Device.start();
		device.command("wait 6");
		device.command("touch 680 160");
		// The 4.2 s covers the loading screen and the 3 s intro after Play.
		device.command("wait 4.2");
		return device;
	}

	/** The number that the CounterSprite at scene x shows (680: ammo, 370: time left). */
	static int counter(final String screen, final int x) {
		// The counter's Text must be the row right after the CounterSprite row, because .* stops
		// at the line end. It returns -1 when no counter is at x.
		final Matcher m = Pattern.compile("CounterSprite " + x + ",.*\n *Text [^\"]*\"(-?\\d+)\"").matcher(screen);
		return m.find() ? Integer.parseInt(m.group(1)) : -1;
	}

	/** Drawn width of the bar inside the HealthBar at scene x (5: health, 550: reload). */
	static int barWidth(final String screen, final int x) {
		final Matcher m = Pattern.compile("HealthBar " + x + ",.*\n *Sprite -?\\d+,-?\\d+ (\\d+)x").matcher(screen);
		return m.find() ? Integer.parseInt(m.group(1)) : -1;
	}
}
