// Stand-in for the support library name that SmartRefreshLayout 2.x (refresh-header-classics, built before AndroidX and
// not jetified) was compiled against: it maps the name to its AndroidX class, as Jetifier would.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
