package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import hu.mibebex.spektrumkviz.model.User;

import java.util.concurrent.Callable;

/**
 * Re-run by the observable built in observeUser. It decodes the same 15 positional columns as
 * getUser and returns null when User is empty.
 */
public final class UserQueryCallable implements Callable {
    public final SpektrumDaoImpl dao;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(SpektrumDaoImpl spektrumDaoImpl, RoomSQLiteQuery query) {
        this.dao = spektrumDaoImpl;
        this.query = query;
    }

    // The query is reused on every re-run, so it is only released when this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        User user;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                user = new User(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11), cursor.getDouble(12), cursor.getInt(13) != 0, cursor.getInt(14) != 0);
            } else {
                user = null;
            }
            return user;
        } finally {
            cursor.close();
        }
    }
}
