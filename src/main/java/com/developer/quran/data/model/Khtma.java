/*
 * Stores a reading-plan record in a database table through ORMLite and passes it between Android
 * components as a Parcelable. Each static helper gets one shared Dao, created lazily from the
 * process-wide PdfDatabaseHelper, runs a single operation and catches any exception by logging it,
 * so callers get null, false or no effect instead of an error. The fields map to table columns
 * through the string constants, and the same fields are written to and read from a Parcel in one
 * fixed order that both sides must keep.
 */
package com.developer.quran.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.artifex.mupdfdemo.database.PdfDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@DatabaseTable(tableName = Khtma.TABLE_NAME)
public class Khtma implements Parcelable {
    private static final String TAG = Khtma.class.getSimpleName();
    public static final String TABLE_NAME = "Khtma";
    public static final String ID = "id";
    public static final String TITLE = "title";
    private static final String DATE_STARTING = "dateStarting";
    private static final String DATE_END = "dateEnd";
    private static final String EXPECTED_DURATION_DAYS = "expectedDurationDays";
    private static final String EXPECTED_PAGES = "expectedPages";
    private static final String DONE_PAGES = "donePages";
    /**
     * The database assigns this value when the row is created, so a new object keeps its default 0
     * until it is first saved.
     */
    @DatabaseField(columnName = ID, generatedId = true)
    int id;
    @DatabaseField(columnName = TITLE)
    String title;
    @DatabaseField(columnName = DATE_STARTING)
    Date dateStarting;
    @DatabaseField(columnName = DATE_END)
    Date dateEnd;
    /**
     * Boxed Integer, unlike donePages, so a missing duration or page target can be stored and
     * parcelled as null rather than 0.
     */
    @DatabaseField(columnName = EXPECTED_DURATION_DAYS)
    Integer expectedDurationDays;
    @DatabaseField(columnName = EXPECTED_PAGES)
    Integer expectedPages;
    /**
     * A primitive int, so it reads as 0 for a new plan.
     */
    @DatabaseField(columnName = DONE_PAGES)
    int donePages;
    /**
     * ORMLite needs a no-argument constructor to build objects from query rows; the fields are
     * then filled from the columns.
     */
    public Khtma() {
        // for ormlite
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Date getDateStarting() {
        return dateStarting;
    }

    public void setDateStarting(Date dateStarting) {
        this.dateStarting = dateStarting;
    }

    public Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Integer getExpectedDurationDays() {
        return expectedDurationDays;
    }

    public void setExpectedDurationDays(Integer expectedDurationDays) {
        this.expectedDurationDays = expectedDurationDays;
    }

    public Integer getExpectedPages() {
        return expectedPages;
    }

    public void setExpectedPages(Integer expectedPages) {
        this.expectedPages = expectedPages;
    }

    public int getDonePages() {
        return donePages;
    }

    public void setDonePages(int donePages) {
        this.donePages = donePages;
    }
    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * *\
    |   ORMLite Database connection
    -=====================================================- */
    /** Dao Object to perform CRUD operations on Khtma table **/
    private static Dao<Khtma, Integer> sDao;
    /**
     * static connection to database, made once through the process's PdfDatabaseHelper (which
     * BaseApplication sets up)
     * @param context what ever you need to access the information
     * @return connection with Database Dao
     * @throws Exception
     */
    protected static Dao<Khtma, Integer> getDao(Context context)
            throws Exception {
        // The first check skips the lock once the Dao exists. The second check, inside the lock,
        // stops two threads that both saw null from each creating a Dao.
        if (sDao == null) {
            synchronized (Khtma.class) {
                if (sDao == null)
                    sDao = PdfDatabaseHelper.getDatabaseHelper().getDao(Khtma.class);
            }
        }
        return sDao;
    }

    /**
     * insert new Khtma object or update it if already existed into database
     * @param context use whenever you want
     * @param khtma Khtma object to be added to database
     */
    public static void update(Context context, Khtma khtma) {
        try {
            // ORMLite's createOrUpdate inserts the object when no row has its id and otherwise
            // overwrites every column of that row.
            getDao(context).createOrUpdate(khtma);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
    public static boolean update(Context context, final List<Khtma> khtmaList) {
        try {
            final Dao<Khtma, Integer> dao = getDao(context);

            // callBatchTasks runs the whole loop as one batch. If any createOrUpdate throws, the
            // exception leaves the batch and reaches the catch below, and the method returns
            // false.
            dao.callBatchTasks(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    for (Khtma khtma : khtmaList) {
                        dao.createOrUpdate(khtma);
                    }
                    return true;
                }
            });
            // Reached only when every item in the list was saved without an exception; an empty
            // list also gives true.
            return true;
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return false;
    }


    /**
     * delete Khtma object from Database using id value
     * @param context whatever needed for dao
     * @param khtma the Khtma object that user want to delete
     */
    public static void delete(Context context, Khtma khtma) {
        try {
            // The row to remove is found by the object's id, so the other fields of the passed
            // object do not affect which row goes.
            getDao(context).delete(khtma);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
    /**
     * get Khtma using it's id
     * @param context
     * @param id
     * @return a Khtma
     */
    public static Khtma getKhtma(Context context, int id) {
        Khtma khtma = null;
        try {
            // queryForId gives null when no row has this id, and khtma also stays null if the
            // query throws.
            khtma = getDao(context).queryForId(id);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return khtma;
    }
    public static List<Khtma> getKhtmas(Context context) {
        List<Khtma> list = null;
        try {
            QueryBuilder<Khtma, Integer> queryBuilder = getDao(context).queryBuilder();
            // Ascending order, so the plan with the earliest start date comes first.
            queryBuilder.orderBy(DATE_STARTING, true);
            // An empty table gives an empty list; the result is null only when the query failed.
            list = queryBuilder.query();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return list;
    }
    /**
     * get if there is Khtma with id that you entered
     * @param context
     * @param id
     * @return whether such a Khtma exists
     */
    public static boolean isExists(Context context, int id) {
        boolean isExists = false;
        try {
            // A database error is reported the same way as a missing row: false.
            isExists = getDao(context).idExists(id);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return isExists;
    }
    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *\
    |   Parcelable stuff
    -=====================================================- */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly; Parcel
        // stores values by position, not by name.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // A null date is written as -1 and read back as null. For example, a start of 86,400,000
        // ms after the epoch travels as 86400000 and returns as the same Date.
        dest.writeLong(this.dateStarting != null ? this.dateStarting.getTime() : -1);
        dest.writeLong(this.dateEnd != null ? this.dateEnd.getTime() : -1);
        // writeValue writes a type tag as well as the value, so a null Integer survives the trip,
        // which writeInt could not carry.
        dest.writeValue(this.expectedDurationDays);
        dest.writeValue(this.expectedPages);
        dest.writeInt(this.donePages);
    }

    protected Khtma(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        long tmpDateStarting = in.readLong();
        this.dateStarting = tmpDateStarting == -1 ? null : new Date(tmpDateStarting);
        long tmpDateEnd = in.readLong();
        this.dateEnd = tmpDateEnd == -1 ? null : new Date(tmpDateEnd);
        // readValue returns either the Integer that was written or null, which is then cast back
        // to Integer.
        this.expectedDurationDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.expectedPages = (Integer) in.readValue(Integer.class.getClassLoader());
        this.donePages = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild Khtma objects and arrays from a Parcel, for example
     * when one is passed in an Intent.
     */
    public static final Parcelable.Creator<Khtma> CREATOR = new Parcelable.Creator<Khtma>() {
        @Override
        public Khtma createFromParcel(Parcel source) {
            return new Khtma(source);
        }

        @Override
        public Khtma[] newArray(int size) {
            return new Khtma[size];
        }
    };
}
