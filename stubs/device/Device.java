// Device stand-in: the phone and its player. Not a test: `bash stubs/device/play` runs it, and the
// tests drive the game through it. It starts GameActivity under Robolectric on an 800x480
// landscape screen (robolectric.properties), steps the engine 60 times a second of game time and
// carries out one command a line: wait S, touch X Y, drag X1 Y1 X2 Y2, back, type TEXT, screen.
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import arrasol.dotkich.GameActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Device {
	private static final float STEP = 1f / 60;
	private GameActivity activity;
	private Engine engine;
	private int logsSeen;

	/** Starts the game, as a tap on its launcher icon does. */
	public static Device start() {
		final Device device = new Device();
		device.activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		device.engine = device.activity.getEngine();
		return device;
	}

	public static void main(final String[] args) {
		final Result result = new JUnitCore().run(Device.class);
		for (final Failure failure : result.getFailures()) System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws IOException {
		final Device device = start();
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			System.out.print(device.command(line));
			System.out.flush();
		}
	}

	/** Carries out one command line and returns the answer. */
	public String command(final String line) {
		final String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "wait":
			// Game time runs in fixed 1/60 s steps with no real delay: wait 0.5 makes 30 updates,
			// and a wait under 1/120 s makes none.
			for (int steps = Math.round(Float.parseFloat(words[1]) / STEP); steps > 0; steps--) step();
			return "ok\n";
		case "touch":
			touch(MotionEvent.ACTION_DOWN, words[1], words[2]);
			touch(MotionEvent.ACTION_UP, words[1], words[2]);
			return "ok\n";
		case "drag":
			touch(MotionEvent.ACTION_DOWN, words[1], words[2]);
			// One jump to the end point, where a real finger sends many moves on the way.
			touch(MotionEvent.ACTION_MOVE, words[3], words[4]);
			touch(MotionEvent.ACTION_UP, words[3], words[4]);
			return "ok\n";
		case "back":
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			idle();
			return activity.isFinishing() ? "the game closed\n" : "ok\n";
		case "type":
			return type(line.trim().substring(4).trim());
		case "screen":
			return screen();
		case "":
			return "";
		default:
			return "unknown command: " + words[0] + "\n";
		}
	}

	private void step() {
		engine.onUpdate(STEP);
		idle();
	}

	private void idle() {
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	private void touch(final int action, final String x, final String y) {
		// Down and up share one timestamp, and x and y go straight to engine.onTouch, not through
		// a view.
		final long now = SystemClock.uptimeMillis();
		engine.onTouch(MotionEvent.obtain(now, now, action, Float.parseFloat(x), Float.parseFloat(y), 0));
		idle();
	}

	private String type(final String text) {
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// Typing replaces the whole field of the latest dialog and presses its positive button at
		// once, with no keys sent one by one.
		if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) return "no dialog is open\n";
		((EditText) Shadows.shadowOf((AlertDialog) dialog).getView()).setText(text);
		((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return "ok\n";
	}

	/** The current scene, its visible entities and the HUD's, an open dialog, then what happened. */
	private String screen() {
		final StringBuilder out = new StringBuilder(name(engine.getScene().getClass())).append('\n');
		print(engine.getScene(), 1, out);
		final HUD hud = engine.getCamera().getHUD();
		if (hud != null) {
			out.append("HUD\n");
			print(hud, 1, out);
		}
		final Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			final Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			out.append("dialog \"").append(Shadows.shadowOf((AlertDialog) dialog).getTitle())
					.append("\" with a field and the button \"").append(button.getText()).append("\"\n");
		}
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsSeen < logs.size(); logsSeen++) {
			final ShadowLog.LogItem item = logs.get(logsSeen);
			if (item.tag.equals("Ads") || (item.tag.equals("AndEngine") && item.type >= Log.INFO)) {
				out.append("* ").append(item.msg).append('\n');
			}
		}
		for (Intent intent; (intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null;) {
			out.append("* link opened: ").append(intent.getAction()).append(' ').append(intent.getData()).append('\n');
		}
		return out.toString();
	}

	/** One line an entity, at its scene position and drawn size (scaled about its centre). */
	private static void print(final Entity parent, final int depth, final StringBuilder out) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			final Entity entity = parent.getChildByIndex(i);
			if (!entity.isVisible()) continue;
			final float[] origin = entity.convertLocalToSceneCoordinates(0, 0);
			final float w = entity.getWidth(), h = entity.getHeight();
			out.append("  ".repeat(depth)).append(name(entity.getClass())).append(' ')
					.append(Math.round(origin[0] + w * (1 - entity.getScaleX()) / 2)).append(',')
					.append(Math.round(origin[1] + h * (1 - entity.getScaleY()) / 2)).append(' ')
					.append(Math.round(w * entity.getScaleX())).append('x').append(Math.round(h * entity.getScaleY()));
			if (entity instanceof AnimatedSprite) out.append(" tile ").append(((AnimatedSprite) entity).getCurrentTileIndex());
			if (entity.getAlpha() != 1) out.append(" alpha ").append(Math.round(entity.getAlpha() * 100) / 100f);
			if (entity instanceof Text) out.append(" \"").append(((Text) entity).getText().toString().replace("\n", "\\n")).append('"');
			out.append('\n');
			print(entity, depth + 1, out);
		}
	}

	private static String name(Class<?> type) {
		while (type.isAnonymousClass()) type = type.getSuperclass();
		return type.getSimpleName();
	}
}
