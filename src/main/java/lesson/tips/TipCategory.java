/*
 * Describes one tip category: its numeric id, display name, premium flag and a drawable looked up
 * by a name derived from the id. The reading level is not held in the object but kept in Prefs
 * under a key built from the id, so it persists beyond any single instance.
 */
package lesson.tips;

import android.content.Context;

import com.galrifen.lesson.R;

import util.AppContext;
import util.AppUtils;
import util.Prefs;

public class TipCategory {
    private String name;
    private int id;
    private boolean premium = false;

    private int imageResId;

    TipCategory(int id, String name) {
        this.id = id;
        this.name = name;

        // The drawable name comes from the id, e.g. id 7 gives "package_7"; getIdentifier returns
        // 0 when no such drawable exists, which selects the package_2 fallback.
        String  backName  = "package_" + this.id;
        Context context = AppContext.get();
        this.imageResId = context.getResources().getIdentifier(backName.toLowerCase(), "drawable", context.getPackageName());
        if (this.imageResId == 0) {
            this.imageResId = R.drawable.package_2;
        }
    }

    public String getIdString() {
        return id + "";
    }

    public String getName() {
        return name;
    }

    public int getImageResource() {
        // Non-premium categories use the image resolved in the constructor, including its
        // fallback.
        if (!premium) {
            return imageResId;
        }

        // Premium categories are resolved again on each call: premium users get package_<id>,
        // others package_<id>_premium; neither branch has a fallback, so a missing drawable yields
        // 0.
        if (AppUtils.isPremiumUser()) {
            Context context = AppContext.get();
            return context.getResources().getIdentifier(("package_" + this.id).toLowerCase(), "drawable", context.getPackageName());
        } else {
            Context context = AppContext.get();
            return context.getResources().getIdentifier(("package_" + this.id + "_premium").toLowerCase(), "drawable", context.getPackageName());
        }
    }

    public int getLevel() {
        // Key is the id plus "_level", e.g. "4_level"; the default is 0.
        return Prefs.getInstance().getInt(getIdString() + "_level", 0);
    }

    public boolean isPremium() {
        return premium;
    }

    public void setLevel(int level) {
        Prefs.getInstance().putInt(getIdString() + "_level", level);
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
