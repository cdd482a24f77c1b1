package app.calendar.common.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Plain base of the year table screen.
 */
public class BaseFragment extends Fragment {
}
