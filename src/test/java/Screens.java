import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the device's screen output and acts on it, as a player looking at the screen does. */
final class Screens {

	/** Scene position and size {x, y, w, h} of each visible entity of the class named. */
	static List<int[]> find(final String screen, final String className) {
		final List<int[]> found = new ArrayList<int[]>();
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
		float dx = (x - sight[0] - sight[2] / 2f) / 2, dy = (y - sight[1] - sight[3] / 2f) / 2;
		if (Math.abs(dx) < 20 && Math.abs(dy) < 20) {
			// A shorter drag would count as a tap and fire.
			device.command("drag 400 300 440 300");
			dx -= 40;
		}
		device.command("drag 400 300 " + (400 + dx) + " " + (300 + dy));
	}
}
