/*
 * Lazily built singleton that holds a fixed list of 36 tip categories and the tips for each,
 * loaded from an encrypted asset. The constructor builds the categories, marking four as premium,
 * and then loadTips reads and decrypts the asset. It parses a JSON object whose keys map to arrays
 * of tip strings, filling tipsByCategory. pickRandomTip uses each category's stored level as a
 * cursor, so successive picks from one category return successive tips.
 */
package lesson.tips;

import android.content.res.AssetManager;

import com.galrifen.lesson.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppContext;
import util.AppUtils;
import util.DebugLog;

public class TipRepository {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static TipRepository instance;
    /**
     * Keys are category id strings such as "4"; values are lists of Tip as parsed from the asset.
     */
    Map tipsByCategory = new HashMap();
    List categories = new ArrayList();

    private TipRepository() {
        categories.add(new TipCategory(1, "Life"));
        categories.add(new TipCategory(2, "Yourself"));
        categories.add(new TipCategory(3, "Attitude"));
        categories.add(new TipCategory(4, "Goal"));
        ((TipCategory) categories.get(categories.size() - 1)).setPremium(true);
        categories.add(new TipCategory(5, "Action"));
        categories.add(new TipCategory(6, "Confidence"));
        categories.add(new TipCategory(7, "Hard work"));
        categories.add(new TipCategory(8, "Failure"));
        categories.add(new TipCategory(9, "Stay Strong Through Failures"));
        ((TipCategory) categories.get(categories.size() - 1)).setPremium(true);

        categories.add(new TipCategory(10, "Positive"));
        categories.add(new TipCategory(11, "Time"));
        categories.add(new TipCategory(12, "Power"));
        ((TipCategory) categories.get(categories.size() - 1)).setPremium(true);

        categories.add(new TipCategory(13, "Accuracy"));
        categories.add(new TipCategory(14, "Change"));
        categories.add(new TipCategory(15, "Hard Times"));
        categories.add(new TipCategory(16, "Being Real"));
        categories.add(new TipCategory(17, "Keep Trying"));
        categories.add(new TipCategory(18, "Encouraging"));
        categories.add(new TipCategory(19, "Inspiration"));
        categories.add(new TipCategory(20, "Experience"));
        categories.add(new TipCategory(21, "Business"));
        categories.add(new TipCategory(22, "SomeTimes"));
        categories.add(new TipCategory(23, "Mistake"));
        categories.add(new TipCategory(24, "Forgiveness"));
        categories.add(new TipCategory(25, "Happiness"));
        ((TipCategory) categories.get(categories.size() - 1)).setPremium(true);

        categories.add(new TipCategory(26, "People"));
        categories.add(new TipCategory(27, "Fake People"));
        categories.add(new TipCategory(28, "Giveup"));
        categories.add(new TipCategory(29, "Funny and Smile"));
        categories.add(new TipCategory(30, "Present Future Past"));
        categories.add(new TipCategory(31, "Appreciation"));
        categories.add(new TipCategory(32, "Love"));
        categories.add(new TipCategory(33, "Short Quotes"));
        categories.add(new TipCategory(34, "Wisdom"));
        categories.add(new TipCategory(35, "Fitness and Workout"));
        categories.add(new TipCategory(36, "Proverbs"));
        // Tips must be loaded before the loop below reads them back by id.
        loadTips();
        for (TipCategory category : (List<TipCategory>) categories) {

            // Reads each category's list by its id string and stores it back under the same key,
            // logging the tip count.
            List tips = getTipsFor(category.getIdString());
            tipsByCategory.put(category.getIdString(), tips);
            DebugLog.d("tips category:", category.getName() + ": id = " + category.getIdString() + " count = " + tips.size());
        }
    }

    /**
     * Reads the whole stream into memory, decrypts it with AES using a key made from
     * MainActivity.sharedKey plus a fixed suffix, and decodes the result as UTF-8. Any failure is
     * logged and yields null.
     */
    private static String decryptAsset(InputStream asset) {

        String sharedKey = MainActivity.sharedKey;
        String keyValue = sharedKey + "|-^&qp1#";
        final int BUFFER_SIZE = 1024;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int bytesRead;
                // read returns -1 at end of stream, which ends the loop.
                while ((bytesRead = asset.read(buffer)) >= 0) {
                    baos.write(buffer, 0, bytesRead);
                }
                // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw,
                // which the catch turns into a null result.
                byte[] keyStart = keyValue.getBytes();
                SecretKeySpec k = new SecretKeySpec(keyStart, "AES");
                Cipher c = Cipher.getInstance("AES");
                c.init(Cipher.DECRYPT_MODE, k);
                byte[] bytes = c.doFinal(baos.toByteArray());
                baos.close();
                return new String(bytes, "utf-8");
            }
        } catch (Exception e) {
            DebugLog.e("decrypt error: " + e.getMessage());
        }
        return null;
    }

    /**
     * Opens the asset, decrypts it and parses a JSON object mapping keys to string arrays, storing
     * each array as a list of Tip in tipsByCategory. Any exception is printed and leaves the map
     * holding whatever entries were added before it.
     */
    private void loadTips() {
        InputStream asset = null;
        try {
            AssetManager am = AppContext.get().getAssets();

            asset = am.open("lessoninlife");
            String assetString = decryptAsset(asset);

            JSONObject object = new JSONObject(assetString);

            asset.close();
            asset = null;
            Iterator keys = object.keys();
            String key;
            while (keys.hasNext()) {
                key = keys.next().toString();
                JSONArray items = object.getJSONArray(key);
                List element = new ArrayList();
                for (int i = 0; i < items.length(); i++) {
                    // optString falls back to an empty string instead of throwing.
                    String s = items.optString(i, "");
                    element.add(new Tip(s));
                }
                tipsByCategory.put(key, element);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TipRepository getInstance() {
        if (instance == null) {
            instance = new TipRepository();
        }
        return instance;
    }

    /**
     * Returns the internal list itself, in the order built by the constructor.
     */
    public List getCategories() {
        return categories;
    }

    /**
     * Picks a random category, skipping premium ones for non-premium users and those whose level
     * has reached the last tip index, then advances that category's level and returns the tip at
     * the new level. E.g. with 5 tips and level 2, the level becomes 3 and tips[3] is returned; at
     * level 4 the category is skipped.
     */
    public Tip pickRandomTip() {
        int pickingTry = 0;
        while (true) {
            pickingTry++;
            int index = new Random().nextInt(getCategories().size());
            TipCategory category = (TipCategory) getCategories().get(index);
            if (category.isPremium() && !AppUtils.isPremiumUser()) {
                continue;
            }

            // Counts only tries that got past the premium check, so skipped premium picks do not
            // count toward the limit of 100.
            if (pickingTry > 100) {
                return null;
            }
            List tips = getTipsFor(category.getIdString());
            if (tips.size() - 1 <= category.getLevel()) {
                continue;
            }
            int levelInd = category.getLevel();
            // Always true here, since the check above already skipped categories at or past the
            // last index.
            if (levelInd < tips.size() - 1) {
                category.setLevel(levelInd + 1);
            }

            // Reads the level again after the update, so the tip at the new level is returned.
            return (Tip) tips.get(category.getLevel());
        }
    }

    public List getTipsFor(String category) {
        // Returns null for a key the asset did not provide; the list returned is the stored one,
        // so changes to it change the repository's data.
        return (List) tipsByCategory.get(category);
    }
}
