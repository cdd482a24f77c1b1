/*
 * Reacts to list item picks on two screens, with the kind fixed at construction saying which
 * fragment type it holds and what to store. Kinds 0 to 2 put a gender, location or category from
 * the picked SpinnerItem into the RegistrationViewModel. Other kinds pass the picked DayItem to
 * the PickDayViewModel and count the pick toward an in-app review request.
 */
package app.user;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.solrotro.base.ui.pickday.PickDayFragment;
import com.solrotro.base.ui.user.RegistrationFragment;

import item.DayItem;

import java.util.List;

import model.Category;
import model.CounterKey;
import model.Gender;

import pickday.PickDayViewModel;

import review.ReviewCounter;

import widget.SpinnerItem;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment fragment;

    public SpinnerItemClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The fragment is cast per kind: it must be a RegistrationFragment for kinds 0 to 2 and a
        // PickDayFragment otherwise, or ClassCastException is thrown.
        Fragment currentFragment = this.fragment;
        switch (this.kind) {
            case 0:
                RegistrationViewModel registrationViewModel = ((RegistrationFragment) currentFragment).viewModel;
                String genderName = ((SpinnerItem) parent.getItemAtPosition(position)).value;
                // Gender.valueOf throws IllegalArgumentException when the item's value is not
                // exactly a constant name.
                registrationViewModel.gender.f(Gender.valueOf(genderName));
                return;
            case 1:
                ((RegistrationFragment) currentFragment).viewModel.location.f(((SpinnerItem) parent.getItemAtPosition(position)).value);
                return;
            case 2:
                RegistrationViewModel registrationViewModel2 = ((RegistrationFragment) currentFragment).viewModel;
                String categoryName = ((SpinnerItem) parent.getItemAtPosition(position)).value;
                registrationViewModel2.category.f(Category.valueOf(categoryName));
                // Category is the only pick that revalidates the form; the boolean result is
                // discarded.
                registrationViewModel2.validateForm();
                return;
            default:
                PickDayFragment pickDayFragment = (PickDayFragment) currentFragment;
                // The item is taken from the adapter's own list by position, and a null list
                // yields a null selection.
                List items = pickDayFragment.adapter.items;
                DayItem dayItem;
                if (items != null) {
                    dayItem = (DayItem) items.get(position);
                } else {
                    dayItem = null;
                }
                pickDayFragment.viewModel.selectedItem.f(dayItem);
                pickDayFragment.viewModel.updateSelection();
                PickDayViewModel pickDayViewModel = pickDayFragment.viewModel;
                Application application = pickDayViewModel.getApplication();
                CounterKey counterKey = CounterKey.IN_APP_REVIEW_PICKDAY_COUNTER;
                ReviewCounter.increment(application, counterKey);
                // The counter is incremented before the check, so the current pick is already
                // counted when isReached runs.
                if (ReviewCounter.isReached(pickDayViewModel.getApplication(), counterKey)) {
                    pickDayViewModel.reviewRequested.f(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
