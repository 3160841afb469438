/*
 * Four abstract hooks for a layer's life; SceneManager.hideLayer calls onHideLayer and then clears
 * the child scene.
 */
package arrasol.dotkich;

import org.andengine.entity.scene.Scene;

/**
 * A scene shown over the current scene as its child scene, such as an options panel.
 */
public abstract class ManagedLayer extends Scene {

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
