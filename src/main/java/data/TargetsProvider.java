package data;

import com.zennovio.android.phone.db.AppDatabase;

import app.bean.Keep;

import java.util.List;

/** The favourites a push sends: every kept video of every config. */
public final class TargetsProvider {
    private TargetsProvider() {
    }

    /**
     * No filter by config: every stored Keep row is returned.
     */
    public static List<Keep> getAll() {
        return AppDatabase.get().keepDao().findAll();
    }
}
