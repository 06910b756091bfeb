package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the list through the DAO's levelInsertionAdapter inside one c()/n()/k() bracket. k()
 * runs even when g() throws, and n() runs only when g() returns.
 */
public final class ArrayListInsertTask implements Callable {
    public final SpektrumDaoImpl dao;
    public final List list;

    public ArrayListInsertTask(SpektrumDaoImpl spektrumDaoImpl, ArrayList arrayList) {
        this.dao = spektrumDaoImpl;
        this.list = arrayList;
    }

    @Override
    public final Object call() {
        SpektrumDaoImpl spektrumDaoImpl = this.dao;
        h1.t_2 db = spektrumDaoImpl.database;
        db.c();
        try {
            spektrumDaoImpl.levelInsertionAdapter.g(this.list);
            db.n();
            return kc.l_2.a;
        } finally {
            db.k();
        }
    }
}
