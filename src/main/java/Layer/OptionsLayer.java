/*
 * Offers one shared options layer whose load, show, hide and unload hooks do nothing; its
 * background sprite is moved by two per-frame handlers, one lowering its Y to 0 and one raising it
 * to an end point before asking the scene manager to hide the layer.
 */
package Layer;

import Manager.ResourceManager;
import Manager.SceneManager;

import arrasol.dotkich.ManagedLayer;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;

public class OptionsLayer extends ManagedLayer {


	
	private static final OptionsLayer INSTANCE = new OptionsLayer();
	
	private Sprite LayerBG;
	
	public static OptionsLayer getInstance() {
		return INSTANCE;
	}
	
	@Override
	public void onLoadLayer() {}
	
	@Override
	public void onShowLayer() {
	}

	@Override
	public void onHideLayer() {
	}

	@Override
	public void onUnloadLayer() {
		
	}
	
	
	/**
	 * Each frame moves Y by 3000 times the elapsed seconds, clamped at 0, so 0.02 s moves it 60
	 * units; once Y reaches 0 the handler unregisters itself.
	 */
	IUpdateHandler mSlideInUpdateHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (OptionsLayer.this.LayerBG.getY() > 0) {
				OptionsLayer.this.LayerBG.setY( Math.max(OptionsLayer.this.LayerBG.getY() - 3000 * pSecondsElapsed, 0));
			} else {
				
				ResourceManager.getInstance().engine.unregisterUpdateHandler(this);
			}
		}

		@Override
		public void reset() {}

	};
	
	IUpdateHandler mSlideOutUpdateHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The end point is half the camera height plus half the sprite height. The handler
			// unregisters before calling hideLayer, so hiding runs only once.
			if (OptionsLayer.this.LayerBG.getY() < (ResourceManager.getInstance().cameraHeight / 2.0f + OptionsLayer.this.LayerBG.getHeight() / 2.0f)) {
				OptionsLayer.this.LayerBG.setY(Math.min(OptionsLayer.this.LayerBG.getY() + 3000 * pSecondsElapsed, ResourceManager.getInstance().cameraHeight / 2.0f + OptionsLayer.this.LayerBG.getHeight() / 2.0f)); 
			} else {
				ResourceManager.getInstance().engine.unregisterUpdateHandler(this);
				
				SceneManager.getInstance().hideLayer();
			}
		}

		@Override
		public void reset() {
			
		}
	};

}
