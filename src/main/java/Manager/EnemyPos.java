/*
 * Holds fixed enemy placement tables: each row is a five-float array of width, height, x, y and a
 * direction code, and each public two-dimensional array collects the rows for one layout. Sizes
 * are design values multiplied by the ResourceManager scale factors. The first table also scales
 * its positions, while the per-level tables place enemies at fractions of the camera width and
 * height. Every value is computed once, when the class is initialised.
 */
package Manager;

public class EnemyPos{

	/**
	 * Direction codes stored in the fifth slot of each row. As whole numbers they are exact in
	 * float, so a reader can compare a row's direction with these constants using ==.
	 */
	public static final float LEFT = 0.0f;
	public static final float RIGHT = 1.0f;
	public static final float UP = 2.0f;
	public static final float STAND = 3.0f;
	/**
	 * Read from ResourceManager during class initialisation, like cameraW and cameraH below, so
	 * ResourceManager must already hold its final scale and camera size the first time EnemyPos is
	 * used; later changes are not seen here.
	 */
	public static final float SCALEX = ResourceManager.getScaleX();
	public static final float SCALEY = ResourceManager.getScaleY();	
	private static final float cameraW = ResourceManager.getInstance().cameraWidth;
	private static final float cameraH = ResourceManager.getInstance().cameraHeight;
	/**
	 * Three enemy size classes, each a design width and height scaled separately on each axis;
	 * with SCALEX at 1.5, BIG_W is 195.
	 */
	public static final float BIG_W = 130f * SCALEX;
	public static final float BIG_H = 180f * SCALEY;
	public static final float NORMAL_W = 80f * SCALEX;
	public static final float NORMAL_H = 100f * SCALEY;
	public static final float SMALL_W = 50f * SCALEX;
	public static final float SMALL_H = 60f * SCALEY;
	/**
	 * Y values for the first table, in design units times SCALEY. FRONT_POS_Y and CENTER_DOWN_Y
	 * hold the same value but are separate constants, so either can be moved without the other.
	 */
	private static final float FRONT_POS_Y = 280f * SCALEY;
	private static final float CENTER_DOWN_Y = 280f * SCALEY;
	private static final float CENTER_UP_Y = 105f * SCALEY;
	private static final float FAR_DOWN_Y = 70f * SCALEY;
	private static final float FAR_UP_Y = 40f * SCALEY;

	// Each entry: width, height, x, y, direction
	private static final float[] POS_11 = {BIG_W, BIG_H, -180f * SCALEX, FRONT_POS_Y, RIGHT};
	private static final float[] POS_21 = {BIG_W, BIG_H, 520f * SCALEX, FRONT_POS_Y, RIGHT};
	private static final float[] POS_31 = {BIG_W, BIG_H, 520f * SCALEX, FRONT_POS_Y, LEFT};
	private static final float[] POS_41 = {NORMAL_W, NORMAL_H, 80f * SCALEX, CENTER_DOWN_Y, RIGHT};
	private static final float[] POS_51 = {NORMAL_W, NORMAL_H, 270f * SCALEX, CENTER_DOWN_Y, LEFT};
	/**
	 * Rows 61 to 141 form three columns at x 130, 360 and 590 design units, each repeating the
	 * same spot with left, right and up codes.
	 */
	private static final float[] POS_61 = {NORMAL_W, NORMAL_H, 130f * SCALEX, CENTER_UP_Y, LEFT};
	private static final float[] POS_71 = {NORMAL_W, NORMAL_H, 130f * SCALEX, CENTER_UP_Y, RIGHT};
	private static final float[] POS_81 = {NORMAL_W, NORMAL_H, 130f * SCALEX, CENTER_UP_Y, UP};
	private static final float[] POS_91 = {NORMAL_W, NORMAL_H, 360f * SCALEX, CENTER_UP_Y, LEFT};
	private static final float[] POS_101 = {NORMAL_W, NORMAL_H, 360f * SCALEX, CENTER_UP_Y, RIGHT};
	private static final float[] POS_111 = {NORMAL_W, NORMAL_H, 360f * SCALEX, CENTER_UP_Y, UP};
	private static final float[] POS_121 = {NORMAL_W, NORMAL_H, 590f * SCALEX, CENTER_UP_Y, LEFT};
	private static final float[] POS_131 = {NORMAL_W, NORMAL_H, 590f * SCALEX, CENTER_UP_Y, RIGHT};
	private static final float[] POS_141 = {NORMAL_W, NORMAL_H, 590f * SCALEX, CENTER_UP_Y, UP};		
	private static final float[] POS_151 = {SMALL_W, SMALL_H, 270f * SCALEX, FAR_DOWN_Y, LEFT};
	private static final float[] POS_161 = {SMALL_W, SMALL_H, 270f * SCALEX, FAR_DOWN_Y, RIGHT};
	private static final float[] POS_171 = {SMALL_W, SMALL_H, 450f * SCALEX, FAR_UP_Y, LEFT};
	private static final float[] POS_181 = {SMALL_W, SMALL_H, 450f * SCALEX, FAR_UP_Y, RIGHT};
	private static final float[] POS_191 = {SMALL_W, SMALL_H, 490f * SCALEX, FAR_UP_Y, RIGHT};

	/**
	 * Nineteen rows in declaration order; a row's index is its place in this list, so inserting a
	 * row shifts every later index.
	 */
	public static final float[][] ENEMY_POS_LEVEL1 = {POS_11, POS_21, POS_31, POS_41, POS_51, POS_61, POS_71, POS_81, POS_91, POS_101, POS_111, POS_121, POS_131, POS_141, POS_151, POS_161, POS_171, POS_181, POS_191};
	
	/**
	 * Level1-1 Enemy location
	 */
	private static final float[] POS_LEV_11 = {BIG_W, BIG_H, 0.15F * cameraW, cameraH * 0.5F, RIGHT};
	/**
	 * Positions from here on are fractions of the camera size: with a camera 800 wide and 480
	 * high, this row sits at x 640 and y 230.4.
	 */
	private static final float[] POS_LEV_12 = {BIG_W, BIG_H, 0.8F * cameraW, cameraH * 0.48F, LEFT};
	private static final float[] POS_LEV_13 = {BIG_W, BIG_H, 0.15F * cameraW, cameraH * 0.4F, UP};
	private static final float[] POS_LEV_14 = {NORMAL_W, NORMAL_H,0.5F * cameraW, 0.3F * cameraH, UP};

	/**
	 * Each level table holds references to its row arrays, so writing into a row through the table
	 * changes that row for every reader of it.
	 */
	public static final float[][] ENEMY_LEVEL_11 = {POS_LEV_11, POS_LEV_12, POS_LEV_13, POS_LEV_14};

	/**
	 * Level1-2 Enemy location
	 */
	private static final float[] POS_LEV_21 = {BIG_W, BIG_H, 0.96F * cameraW, 0.55F * cameraH, LEFT};
	private static final float[] POS_LEV_22 = {NORMAL_W, NORMAL_H, 0.15F * cameraW, 0.37F * cameraH, RIGHT};
	private static final float[] POS_LEV_23 = {NORMAL_W, NORMAL_H, 0.2F * cameraW, 0.3F * cameraH, UP};
	private static final float[] POS_LEV_24 = {NORMAL_W, NORMAL_H, 0.65F * cameraW, 0.37F * cameraH, LEFT};
	private static final float[] POS_LEV_25 = {NORMAL_W, NORMAL_H, 0.65F * cameraW, 0.3F * cameraH, UP};
	/**
	 * These three small rows share y at 0.35 of the camera height and step 0.05 of its width
	 * apart, all with the STAND code.
	 */
	private static final float[] POS_LEV_26 = {SMALL_W, SMALL_H, 0.35F * cameraW, 0.35F * cameraH, STAND};
	private static final float[] POS_LEV_27 = {SMALL_W, SMALL_H, 0.4F * cameraW, 0.35F * cameraH, STAND};
	private static final float[] POS_LEV_28 = {SMALL_W, SMALL_H, 0.45F * cameraW, 0.35F * cameraH, STAND};

	public static final float[][] ENEMY_LEVEL_21 = {POS_LEV_21, POS_LEV_22, POS_LEV_23, POS_LEV_24, POS_LEV_25, POS_LEV_26, POS_LEV_27, POS_LEV_28};

	/**
	 * Level1-3 Enemy location
	 */
	private static final float[] POS_LEV_31 = {NORMAL_W, NORMAL_H, 0.11F * cameraW, 0.5F * cameraH, UP};
	private static final float[] POS_LEV_32 = {NORMAL_W, NORMAL_H, 0.11F * cameraW, 0.5F * cameraH, RIGHT};
	private static final float[] POS_LEV_33 = {SMALL_W, SMALL_H, 0.18F * cameraW, 0.18F * cameraH, UP};
	private static final float[] POS_LEV_34 = {SMALL_W, SMALL_H, 0.3F * cameraW, 0.18F * cameraH, UP};
	private static final float[] POS_LEV_35 = {SMALL_W, SMALL_H, 0.7F * cameraW, 0.08F * cameraH, UP};
	private static final float[] POS_LEV_36 = {SMALL_W, SMALL_H, 0.7F * cameraW, 0.4F * cameraH, UP};
	private static final float[] POS_LEV_37 = {SMALL_W, SMALL_H, 0.65F * cameraW, 0.45F * cameraH, LEFT};
	private static final float[] POS_LEV_38 = {SMALL_W, SMALL_H, 0.75F * cameraW, 0.45F * cameraH, RIGHT};

	public static final float[][] ENEMY_LEVEL_31 = {POS_LEV_31, POS_LEV_32, POS_LEV_33, POS_LEV_34, POS_LEV_35, POS_LEV_36, POS_LEV_37, POS_LEV_38};
	
	/**
	 * Level1-4 Enemy location
	 */
	private static final float[] POS_LEVEL_41 = {NORMAL_W, NORMAL_H, 0.15F * cameraW, 0.1F * cameraH, UP};
	private static final float[] POS_LEVEL_42 = {SMALL_W, SMALL_H, 0.35F * cameraW, 0.28F * cameraH, UP};
	private static final float[] POS_LEVEL_43 = {NORMAL_W, NORMAL_H, 0.825F * cameraW, 0.35F * cameraH, UP};
	private static final float[] POS_LEVEL_44 = {NORMAL_W, NORMAL_H, 0.825F * cameraW, 0.479F * cameraH, LEFT};

	/**
	 * Row counts differ between levels (4, 8, 8, 4, 4, 4), so a caller iterating these tables
	 * should use each table's length.
	 */
	public static final float[][] ENEMY_LEVEL_4 = {POS_LEVEL_41, POS_LEVEL_42, POS_LEVEL_43, POS_LEVEL_44};
	
	/**
	 * Level1-5 Enemy location
	 */
	private static final float[] POS_LEVEL_51 = {NORMAL_W, NORMAL_H, 0.05F * cameraW, 0.48F * cameraH, UP};
	private static final float[] POS_LEVEL_52 = {NORMAL_W, NORMAL_H, 0.45F * cameraW, 0.45F * cameraH, UP};
	private static final float[] POS_LEVEL_53 = {NORMAL_W, NORMAL_H, 0.45F * cameraW, 0.5F * cameraH, RIGHT};
	private static final float[] POS_LEVEL_54 = {SMALL_W, SMALL_H, 0.93F * cameraW, 0.45F * cameraH, LEFT};

	public static final float[][] ENEMY_LEVEL_5 = {POS_LEVEL_51, POS_LEVEL_52, POS_LEVEL_53, POS_LEVEL_54};
	
	/**
	 * Level1-6 Enemy location
	 */
	private static final float[] POS_LEVEL_61 = {SMALL_W, SMALL_H, 0.045F * cameraW, 0.55F * cameraH, UP};
	private static final float[] POS_LEVEL_62 = {SMALL_W, SMALL_H, 0.25F * cameraW, 0.54F * cameraH, UP};
	private static final float[] POS_LEVEL_63 = {SMALL_W, SMALL_H, 0.5F * cameraW, 0.54F * cameraH, UP};
	private static final float[] POS_LEVEL_64 = {SMALL_W, SMALL_H, 0.96F * cameraW, 0.55F * cameraH, LEFT};

	public static final float[][] ENEMY_LEVEL_6 = {POS_LEVEL_61, POS_LEVEL_62, POS_LEVEL_63, POS_LEVEL_64};

}
