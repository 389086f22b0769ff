/*
 * Builds its view in code from TipRepository. With no arguments it returns a RecyclerView of
 * categories fed by TipCategoryAdapter. With a category index it returns a scrolling column
 * holding one inflated QuoteTipArea bound to each of that category's tips.
 */
package lesson.tips;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrifen.lesson.QuoteTipArea;
import com.galrifen.lesson.R;

/**
 * Without arguments, the list of categories. With "category_index", the tips of the category at
 * that index of TipRepository.getCategories(), one QuoteTipArea each.
 */
public class TipsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TipRepository repository = TipRepository.getInstance();
        if (getArguments() == null) {
            RecyclerView categoryList = new RecyclerView(getActivity());
            categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
            categoryList.setAdapter(new TipCategoryAdapter(getActivity(), repository.getCategories()));
            return categoryList;
        }
        // The index picks from the same list the category screen shows. An index past the end
        // makes get throw, and a bundle without the key gives 0, the first category.
        TipCategory category = (TipCategory) repository.getCategories().get(getArguments().getInt("category_index"));
        LinearLayout tipList = new LinearLayout(getActivity());
        tipList.setOrientation(LinearLayout.VERTICAL);
        for (Object tip : repository.getTipsFor(category.getIdString())) {
            // With attachToRoot false, inflate returns the tip_item view itself rather than
            // tipList, borrowing only tipList's layout params; addView then attaches it.
            QuoteTipArea tipArea = (QuoteTipArea) inflater.inflate(R.layout.tip_item, tipList, false);
            tipArea.bindTip((Tip) tip);
            tipList.addView(tipArea);
        }
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(tipList);
        return scrollView;
    }
}
