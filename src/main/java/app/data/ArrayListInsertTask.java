package app.data;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;

import kotlin.Unit;

/**
 * Inserts the list through the DAO's levelInsertionAdapter inside one beginTransaction()/
 * setTransactionSuccessful()/endTransaction() bracket. endTransaction() runs even when insert()
 * throws, and setTransactionSuccessful() runs only when insert() returns.
 */
public final class ArrayListInsertTask implements Callable {
    public final SpektrumDaoImpl dao;
    public final List list;

    public ArrayListInsertTask(SpektrumDaoImpl spektrumDaoImpl, List arrayList) {
        this.dao = spektrumDaoImpl;
        this.list = arrayList;
    }

    @Override
    public final Object call() {
        SpektrumDaoImpl spektrumDaoImpl = this.dao;
        RoomDatabase db = spektrumDaoImpl.database;
        db.beginTransaction();
        try {
            spektrumDaoImpl.levelInsertionAdapter.insert(this.list);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
