// Stand-in for droidninja.filepicker.fragments.BaseFragment (the app's changed fork, not served here):
// an androidx Fragment with a main-thread coroutine scope that ends with the fragment.
package droidninja.filepicker.fragments;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class BaseFragment extends Fragment {
    public static final String FILE_TYPE = "FILE_TYPE";

    protected final CoroutineScope uiScope = CoroutineScopeKt.MainScope();

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(uiScope, null);
    }
}
