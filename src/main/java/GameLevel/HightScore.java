/*
 * Overrides the level-load hook with an empty body, so its own loading adds nothing.
 */
package GameLevel;

/**
 * The high-score screen. Everything is in ManagedHightScore, so nothing extra happens on load.
 */
public class HightScore extends ManagedHightScore {
	@Override
	public void onLoadLevel() {}
}
