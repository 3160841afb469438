package Items;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a prebuilt SQLite file copied from the assets rather than a schema made in code. Each
 * query method reopens the database and closes it when done.
 */
public class DataBaseAction extends SQLiteOpenHelper {
	// Bien dung de luu cac thuoc tinh cho database
	private static int DATABASE_VERSION = 1;
	private static final String DATA_NAME = "GunnerDB.sqlite";
	private static final String TABLE_SCORE = "ScoreTB";
	private static final String TABLE_CONTINUE = "ContinueTB";

	// Bien dung de luu tru database
	private SQLiteDatabase myDatabase;

	// The file that the helper opens, under the app's databases directory.
	private File dbFile;
	
	public static final String COLUMN_ScoreID = "id";
	public static final String COLUMN_ScoreName = "name";
	public static final String COLUMN_Score = "score";

	// ////Cot dung luu thong tin Continue
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_CURRENTLEVEL = "currentLevel";
	public static final String COLUMN_TOTALSCORE = "totalscore";
	public static final String COLUMN_BULLETLEVEL = "bulletLevel";
	public static final String COLUMN_RELOADLEVEL = "reloadLevel";
	public static final String COLUMN_GUNLEVEL = "gunLevel";
	public static final String COLUMN_ARMORLEVEL = "armorLevel";
	public static final String COLUMN_BOOMLEVEL = "boomLevel";

	// bien the hien ve tinh ket noi giua ma ma va android
	private Context myContext;

	public DataBaseAction(Context context) {
		super(context, DATA_NAME, null, DATABASE_VERSION);
		myContext = context;
		dbFile = context.getDatabasePath(DATA_NAME);
	}

	// khoi tao Databse
	public void createDatabase() throws IOException {
		// Only the file's existence is checked, so a partial or stale file is never copied again.
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			// Creates the databases directory and a file at the target path, so the
			// FileOutputStream below can open it; the copy then overwrites that file. The
			// helper's connection to the empty file is closed first: with write-ahead logging, as
			// on devices, it would go on reading the empty file, so the next query opens the copy.
			this.getReadableDatabase();
			this.close();
			try {
				copyDataBase();
				Log.d("OK","Da coppy xong data......");
			} catch (IOException e) {
				// A failed copy surfaces as an Error, not as the IOException this method declares.
				throw new Error("Error copying database");
			}
		}
	}

	// Check trong ho thong xem co database chua, chua co thi phai copy tu trong
	// lib
	private boolean checkDataBase() {
		return this.dbFile.exists();
	}

	// Coppy toan than database tu lib ra truoc khi su dung
	private void copyDataBase() throws IOException {
		InputStream myInput = this.myContext.getAssets().open(DATA_NAME);
		OutputStream myOutput = new FileOutputStream(dbFile);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream. Each chunk is at most 1024 bytes, and only the bytes
		// actually read are written.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	public void openDataBase() throws SQLException {
		myDatabase = this.getReadableDatabase();
	}

	@Override
	public synchronized void close() {
		// Closes the handle kept by the query methods before the helper closes its own.
		if (myDatabase != null) {
			myDatabase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	public void insertScore(String name, int score) {
		myDatabase = this.getWritableDatabase();
		ContentValues cValues = new ContentValues();
		cValues.put(COLUMN_ScoreName, name);
		cValues.put(COLUMN_Score, score);
		myDatabase.insert(TABLE_SCORE, null, cValues);
		// Closed after each insert; the next call opens it again.
		myDatabase.close();
		Log.d("INSERT OK", "Insert ket thuc");
	}

	public List<ScoreBean> getTop5Score() {
		List<ScoreBean> listScore = new ArrayList<ScoreBean>();
		myDatabase = this.getWritableDatabase();
		String[] COTs = { COLUMN_ID, COLUMN_ScoreName, COLUMN_Score };
		String order = COLUMN_Score + " desc";
		String limits = "5";
		// Highest scores first, at most 5 rows; the list is empty when the table is. Cursor
		// indexes 0 to 2 follow the order of COTs.
		Cursor cursor = myDatabase.query(false, TABLE_SCORE, COTs, null, null,
				null, null, order, limits);
		while (cursor.moveToNext()) {
			ScoreBean scoreBean = new ScoreBean();
			scoreBean.setId(cursor.getInt(0));
			scoreBean.setName(cursor.getString(1));
			scoreBean.setScore(cursor.getInt(2));
			listScore.add(scoreBean);
		}
		cursor.close();
		myDatabase.close();
		return listScore;
	}

	
	public ContinueBean getContinue(int id) {
		myDatabase = this.getWritableDatabase();
		ContinueBean continueBean = new ContinueBean();
		// Any failure is logged and swallowed, and a bean with all fields 0 is returned, the same
		// as when no row has this id.
		try {
			String[] COTs = { COLUMN_ID, COLUMN_CURRENTLEVEL,
					COLUMN_TOTALSCORE, COLUMN_BULLETLEVEL, COLUMN_RELOADLEVEL,
					COLUMN_GUNLEVEL, COLUMN_ARMORLEVEL, COLUMN_BOOMLEVEL };
			String dk = COLUMN_ID + "=" + id;
			Cursor cursor = myDatabase.query(TABLE_CONTINUE, COTs, dk,
					null, null, null, null);
			if (cursor.moveToNext()) {
				continueBean.setId(cursor.getInt(0));
				continueBean.setCurrentLevel(cursor.getInt(1));
				continueBean.setTotalscore(cursor.getInt(2));
				continueBean.setBulletLevel(cursor.getInt(3));
				continueBean.setReloadLevel(cursor.getInt(4));
				continueBean.setGunLevel(cursor.getInt(5));
				continueBean.setArmorLevel(cursor.getInt(6));
				continueBean.setBoomLevel(cursor.getInt(7));
			}
			cursor.close();
			myDatabase.close();
		} catch (Exception e) {
			Log.d("ERRO", "Khong lay duoc Comtiue");
			e.printStackTrace();
		}
		return continueBean;
	}
	public void updateContinue(int currentLevel,int totalscore,int bulletLevel,
			int reloadLevel,int gunLevel,int armorLevel,int boomLevel){
		myDatabase = this.getWritableDatabase();
		try {
			// The statement has no WHERE clause, so every row of the continue table gets these
			// values. Errors are logged, not thrown, and the database is closed either way.
			myDatabase.execSQL("UPDATE "
					+ TABLE_CONTINUE
					+ " SET "
					+ COLUMN_CURRENTLEVEL
					+ " = "
					+ currentLevel
					+ ","
					+ COLUMN_TOTALSCORE
					+ " = "
					+ totalscore
					+ ", "
					+ COLUMN_BULLETLEVEL
					+ " = "
					+ bulletLevel 
					+ ","
					+ COLUMN_RELOADLEVEL
					+ " = "
					+ reloadLevel
					+ ","
					+ COLUMN_GUNLEVEL
					+ " = "
					+ gunLevel
					+ ","
					+ COLUMN_ARMORLEVEL
					+ " = "
					+ armorLevel
					+ ","
					+ COLUMN_BOOMLEVEL
					+ " = "
					+ boomLevel);
		} catch (Exception e) {
			Log.d("ERRO", "Khong update duoc rate: " + e.getMessage());
		}
		myDatabase.close();
	}

}
