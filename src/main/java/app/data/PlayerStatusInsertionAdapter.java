package app.data;

import h1.g_2;

import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import l1.f_2;

public final class PlayerStatusInsertionAdapter extends g_2 {
    @Override
    public final String c() {
        // A conflicting row is replaced. Placeholders 1 to 6 follow this column order, so the
        // indexes below must stay aligned with it.
        return "INSERT OR REPLACE INTO `PlayerStatus` (`userId`,`level`,`points`,`goldenTime`,`silverTime`,`bronzeTime`) VALUES (?,?,?,?,?,?)";
    }

    public PlayerStatusInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        PlayerStatus playerStatus = (PlayerStatus) obj;
        // userId is the only field with a null branch. Level and points are always bound.
        if (playerStatus.getUserId() == null) {
            statement.i0(1);
        } else {
            statement.w(1, playerStatus.getUserId());
        }
        statement.N(2, playerStatus.getLevel());
        statement.N(3, playerStatus.getPoints());
        statement.E(4, playerStatus.getGoldenTime());
        statement.E(5, playerStatus.getSilverTime());
        statement.E(6, playerStatus.getBronzeTime());
    }
}
