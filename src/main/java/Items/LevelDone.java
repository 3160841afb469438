/*
 * A level-end panel sprite sized and placed by its caller; building it adds accuracyScore to the
 * running game score through GameManager, so each construction adds to the score once.
 */
package Items;

import GameLevel.GameLevel_2;

import Manager.GameManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class LevelDone extends Sprite {

	private ScoreItem[] itemText;
	private String[] itemContents = new String[5];
	private int accuracyScore;
	private int[] accuracyBonus = {100,500,1000,2000};
	private boolean isWin;
	private GameButton doneButton;
	public LevelDone(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex,HUD thisHUD,GameLevel_2 gameLevel) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);	
		
		GameManager.addScore(accuracyScore);
		
	}

}
