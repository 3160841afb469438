/*
 * A shop row sprite with three text slots and an upgrade sprite at its right edge. The constructor
 * fills slot 0 with the shop name, and resetItem fills slots 1 and 2 with level and price.
 * resetItem also shows the upgrade sprite exactly when isBuy is true.
 */
package Items;

import Manager.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BuyItemButton extends Sprite {
	private Text[] contentText;
	private Sprite upgradeButton;
	private boolean isBuy;
	private int itemID;

	public BuyItemButton(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager vertex,
			int id, String shopName) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, vertex);
		itemID = id;
		contentText = new Text[3];
		// The slots start a quarter width apart and are centred vertically with slot 0's height,
		// and slot 0 is then moved to x = 10*scaleX.
		for (int i = 0; i < 3; i++) {
			contentText[i] = new Text(
					ResourceManager.getScaleX() * 2 + i * pWidth * 0.25f, 0,
					ResourceManager.font20White, "xxx", 30,
					vertex);
			contentText[i].setY(0.5f * pHeight - contentText[0].getHeight()
					* 0.5f);
			this.attachChild(contentText[i]);
		}
		contentText[0].setX(10*ResourceManager.getScaleX());
		contentText[0].setText(shopName);
		upgradeButton = new Sprite(0, 0, 3.6f * pHeight, 0.8f * pHeight,
				ResourceManager.upgradeButtonTR, vertex);
		// The upgrade sprite is 3.6h by 0.8h, with its right edge 0.1 of its width in from the
		// row's right edge, and vertically centred.
		upgradeButton.setPosition(pWidth - upgradeButton.getWidth() * 1.1f
				, 0.5f * pHeight - upgradeButton.getHeight() * 0.5f);
		// isBuy still holds its default false here, so the upgrade sprite is always attached, and
		// resetItem then controls whether it is visible.
		if (!isBuy) {
			this.attachChild(upgradeButton);
		}
	}

	public void resetItem(String level, String price, boolean isBuy) {
		contentText[1].setText(level);
		contentText[2].setText(price);
		this.isBuy = isBuy;
		upgradeButton.setVisible(isBuy);
	}

	public boolean getIsBuy() {
		return isBuy;
	}

	public int getID() {
		return itemID;
	}
}
