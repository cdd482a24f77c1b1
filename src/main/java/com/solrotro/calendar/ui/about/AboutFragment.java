/*
 * Shows the app version on the about screen by binding a text view to its view model's version
 * LiveData.
 */
package com.solrotro.calendar.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.solrotro.calendar.R;
import com.solrotro.calendar.ui.base.BaseFragment2;

public class AboutFragment extends BaseFragment2 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutViewModel aboutViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(AboutViewModel.class);
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        TextView textView = root.findViewById(R.id.txtAppVersion);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        aboutViewModel.mVersion.observe(getViewLifecycleOwner(), textView::setText);

        return root;
    }
}
