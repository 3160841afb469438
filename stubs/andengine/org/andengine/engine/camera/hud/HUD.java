// Stand-in for AndEngine (no registry serves it): written from the game's calls, no drawing.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene fixed to the camera, shown over the engine's scene and offered touches first. */
public class HUD extends Scene {
}
