/*
 * An enemy plane that fades in over 3 seconds, then loops its muzzle flash and reports getFire
 * true. Hits lower its health, and every fifth hit sends it along a fixed cycle of horizontal
 * positions: centre, left, right, centre. removeThis plays an explosion child, tilts the plane and
 * detaches it once the flash fades.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Plane extends Sprite{

	private int health;
	/**
	 * Width and height kept for placing the explosion and computing move targets.
	 */
	private float pW,pH;
	private int hit;
	private AnimatedSprite fireSp;
	private boolean isFire;
	/**
	 * Counts 6 loops down and resets to 6; nothing else in this class reads it.
	 */
	private int planeShoot;
	/**
	 * Current slot: 0 centre, -1 left, 1 right.
	 */
	private int pos;
	public Plane(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager vertex,int health) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		this.health = health;
		pW = pWidth;
		pH = pHeight;
		hit= 0;
		fireSp = new AnimatedSprite(0, 0, ResourceManager.fireTTR, vertex);
		fireSp.setPosition(pWidth*0.5f-fireSp.getWidth()*0.5f, pHeight*0.5f-fireSp.getHeight()*0.5f);
		fireSp.stopAnimation(2);
		planeShoot = 6;
		pos =0;
		attachChild(fireSp);
		
		registerEntityModifier(
				new AlphaModifier(3, 0.1f, 1){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						isFire = true;
						fireSp.animate(100, true,new AnimatedSprite.IAnimationListener() {
							
							@Override
							public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {

						
							}
							
							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
									int pRemainingLoopCount) {
									planeShoot--;
									if(planeShoot == 0){
										planeShoot = 6;
									}
							
							}
							
							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
									int pNewFrameIndex) {
								
							}
							
							@Override
							public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
								
							}
						});
					}							
				});
		
	}
	
	/**
	 * Glides horizontally over 1.5 s, keeping y. With camera width 800 and plane width 100, -1
	 * targets x 150, 0 targets 350, and any other value targets 650.
	 */
	public void movePlane(int dir){
	
		if(dir == -1)
			registerEntityModifier(new MoveModifier(1.5f, getX(), pW*1.5f, getY(), getY()));
		else if(dir == 0){
			registerEntityModifier(new MoveModifier(1.5f, getX(),ResourceManager.getInstance().cameraWidth*0.5f-pW*0.5f, getY(), getY()));
		}else
			registerEntityModifier(new MoveModifier(1.5f, getX(), ResourceManager.getInstance().cameraWidth-pW*1.5f, getY(), getY()));

	}
	
	// every fifth hit the plane moves on to its next position
	public void getHit(int power){
		health-= power;
		hit++;
		// Cycle: 0 goes to -1, -1 goes to 1, and 1 goes back to 0; the hit count then restarts.
		if(hit>=5){
			if(pos == 0){
				movePlane(-1);
				pos = -1;
			}else if(pos == -1){
				movePlane(1);
				pos = 1;
			}else{
				movePlane(0);
				pos = 0;
			}
			hit=0;
		}
	}
	
	public boolean getFire(){
		return isFire;
	}
	
	public int getHealth(){
		return health;
	}

	public void removeThis() {
		// Explosion is 300 by 300 scaled to the screen; the setPosition below replaces these
		// starting coordinates to centre it on the plane.
		final AnimatedSprite flashBoomAS = new AnimatedSprite(0, pH*0.5f-150*ResourceManager.getScaleX(), ResourceManager.getScaleX()*300, ResourceManager.getScaleY()*300, ResourceManager.flashBoomTTR, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
		flashBoomAS.animate(100, false,new AnimatedSprite.IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
				
			}
			
			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pRemainingLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
				// Every frame change sets the same 10-degree tilt, so the plane stays tilted once
				// the explosion starts.
				Plane.this.setRotation(10);
				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				
				
			}
		});
		flashBoomAS.setPosition(pW*0.5f-flashBoomAS.getWidth()*0.5f, pH*0.5f-flashBoomAS.getHeight()*0.5f);
		attachChild(flashBoomAS);
		// Fades the explosion over 0.5 s, then detaches the plane on the update thread, taking the
		// explosion child with it.
		flashBoomAS.registerEntityModifier(new AlphaModifier(0.5f, 1, 0.1f){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {
					
					@Override
					public void run() {
						if(Plane.this != null)
							Plane.this.detachSelf();
					}
				});
			}
		});
		
	}
	
}
