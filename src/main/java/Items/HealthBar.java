/*
 * A background sprite with a green bar child that changePercent shrinks horizontally to show a
 * fraction.
 */
package Items;

import Manager.ResourceManager;

import android.util.Log;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HealthBar extends Sprite{

	private Sprite greenBarSp;
	private float halfWidth;
	public HealthBar(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager Vertex) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, Vertex);
		halfWidth = pWidth*0.5f;

		greenBarSp = new Sprite(0 , 0, pWidth, pHeight, ResourceManager.healthGreenTR,Vertex);
		attachChild(greenBarSp);
	}

	/**
	 * percent is a 0-to-1 scale; x becomes -(1 - percent) * halfWidth, so 1 gives 0 and 0.5 on a
	 * 200-wide bar gives -50.
	 */
	public void changePercent(float percent) {
		Log.d("Percent:",percent+"xxxxxxxxx");
		greenBarSp.setScaleX(percent);
		greenBarSp.setX(0-halfWidth+greenBarSp.getWidth()*percent*0.5f);
	}

}
