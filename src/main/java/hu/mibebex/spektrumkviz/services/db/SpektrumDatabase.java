package hu.mibebex.spektrumkviz.services.db;

import data.SpektrumDao;

import h1.t_2;

/**
 * getDao is the only accessor. SpektrumDatabase_Impl creates its instance lazily.
 */
public abstract class SpektrumDatabase extends t_2 {
    public abstract SpektrumDao getDao();
}
