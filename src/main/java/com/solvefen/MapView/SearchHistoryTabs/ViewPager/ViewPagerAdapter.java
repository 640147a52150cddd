/*
 * Supplies the pages of a ViewPager2 with up to four tabs: Search, an optional Area tab, Favorite
 * and History. The constructors fill fragmentsList with FragmentName entries in that order and
 * leave out Area when removeAreaTab is set. getItemId and containsItem turn those entries into
 * stable ids through enum ordinals. createFragment builds each page from its position and gives
 * every page the shared RoutesDataInterface. The Search and Area pages also get the optional
 * bundle. clearStack removes the activity's fragments, except those whose toString contains
 * MySupportMapFragment, and then empties the tab list.
 */
package com.solvefen.MapView.SearchHistoryTabs.ViewPager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solvefen.MapView.SearchHistoryTabs.Enum.FragmentName;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.AddStationFragment;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.AreaFragment;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.FavoriteFragment;
import com.solvefen.MapView.SearchHistoryTabs.Fragments.HistoryFragment;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.ViewModel.FragmentsListViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter implements Serializable {
    private FragmentActivity fragmentActivity;
    private int NUM_PAGES = 4;
    private RoutesDataInterface routesDataInterface;
    /**
     * Optional arguments for the Search and Area pages. It is null in the second constructor,
     * which makes those pages use their bundle-free factories.
     */
    private Bundle bundle;
    /**
     * Tab order as FragmentName entries. It is read by getItemId and containsItem and changed by
     * the add and remove methods and by clearStack.
     */
    private ArrayList<FragmentName> fragmentsList = new ArrayList<>();
    /**
     * When true, Area is left out of fragmentsList, createFragment uses the three-page table and
     * getItemCount reports 3.
     */
    private boolean removeAreaTab = false;
    private FragmentsListViewModel fragmentsListViewModel;

    public ViewPagerAdapter(LifecycleOwner viewLifecycleOwner, FragmentsListViewModel fragmentsListViewModel, FragmentActivity fragmentActivity, RoutesDataInterface customFragments, Bundle bundle, boolean removeAreaTab) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.fragmentsListViewModel = fragmentsListViewModel;
        this.routesDataInterface = customFragments;
        this.bundle = bundle;
        this.removeAreaTab = removeAreaTab;
        // The order of these calls sets the tab order, which has to match the position table in
        // createFragment.
        addFragment(FragmentName.AddStationFragment);

        if (!removeAreaTab)
            addFragment(FragmentName.AreaFragment);

        addFragment(FragmentName.FavoriteFragment);
        addFragment(FragmentName.HistoryFragment);

    }

    public ViewPagerAdapter(FragmentsListViewModel viewModel, FragmentActivity fragmentActivity, RoutesDataInterface customFragments, boolean removeAreaTab) {
        super(fragmentActivity);
        this.fragmentActivity = fragmentActivity;
        this.fragmentsListViewModel = viewModel;
        this.routesDataInterface = customFragments;
        this.bundle = null;
        this.removeAreaTab = removeAreaTab;
        addFragment(FragmentName.AddStationFragment);

        if (!removeAreaTab)
            addFragment(FragmentName.AreaFragment);

        addFragment(FragmentName.FavoriteFragment);
        addFragment(FragmentName.HistoryFragment);
    }

    //Remove Tab Item
    public void remove(Fragment item) {
        // An instance of none of the four tab classes leaves name null. Removing null finds no
        // entry, so the list stays unchanged, but the adapter is still notified.
        FragmentName name = null;
        if (item instanceof AddStationFragment)
            name = FragmentName.AddStationFragment;
        else if (item instanceof AreaFragment)
            name = FragmentName.AreaFragment;
        else if (item instanceof FavoriteFragment)
            name = FragmentName.FavoriteFragment;
        else if (item instanceof HistoryFragment)
            name = FragmentName.HistoryFragment;
        fragmentsList.remove(name);
        this.notifyDataSetChanged();
    }

    //Remove Tab Item
    public void remove(int index) {
        // Removes by position. An index outside the list throws IndexOutOfBoundsException.
        fragmentsList.remove(index);
        this.notifyDataSetChanged();
    }

    //Add Tab Item
    public void addFragment(FragmentName fragment) {
        // Adds without notifying the adapter, so after construction the caller has to call
        // notifyDataSetChanged for the pager to see the change.
        fragmentsList.add(fragment);
    }

    //Add Tab Item
    public void addFragment(int index, FragmentName fragment) {
        fragmentsList.add(index, fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment(int)
        try {

            // Pages come from this fixed position table, not from fragmentsList. For example,
            // position 1 gives FavoriteFragment when removeAreaTab is true and AreaFragment when
            // it is false.
            if (removeAreaTab) {

                switch (position) {
                    case 0: // Add Station Fragment
                        if (bundle != null)
                            return AddStationFragment.newInstance("Search", routesDataInterface, bundle);
                        else
                            return AddStationFragment.newInstance("Search", routesDataInterface);
                    case 1: // Favorite Fragment
                        return FavoriteFragment.newInstance("Favorite", routesDataInterface);
                    case 2: // History Fragment
                        return HistoryFragment.newInstance("History", routesDataInterface);
                    // Any position outside the table falls back to a Search page.
                    default:
                        return AddStationFragment.newInstance("Search", routesDataInterface);
                }

            } else {

                switch (position) {
                    case 0: // Add Station Fragment
                        if (bundle != null)
                            return AddStationFragment.newInstance("Search", routesDataInterface, bundle);
                        else
                            return AddStationFragment.newInstance("Search", routesDataInterface);

                    case 1: // Area Fragment
                        if (bundle != null)
                            return AreaFragment.newInstance("Area", routesDataInterface, bundle);
                        else
                            return AreaFragment.newInstance("Area", routesDataInterface);

                    case 2: // Favorite Fragment
                        return FavoriteFragment.newInstance("Favorite", routesDataInterface);

                    case 3: // History Fragment
                        return HistoryFragment.newInstance("History", routesDataInterface);

                    default:
                        return AddStationFragment.newInstance("Search", routesDataInterface);

                }

            }

        }catch (Exception ignored){
            // An exception from any factory also yields a Search page.
            return AddStationFragment.newInstance("Search", routesDataInterface);
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        // FragmentStateAdapter calls this with ids from getItemId to decide whether a retained
        // fragment still belongs to the data set. The id is used as an index into
        // FragmentName.values(), which reverses getItemId. An id outside that range throws
        // ArrayIndexOutOfBoundsException, and an empty list yields false.
        FragmentName fragmentNameId = FragmentName.values()[(int) itemId];
        if (fragmentsList != null && fragmentsList.size() > 0)
            return fragmentsList.contains(fragmentNameId);
        else
            return false;
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end of fragmentsList get id 0, which containsItem maps back to the
        // first declared FragmentName constant.
        if (fragmentsList != null && fragmentsList.size() > position)
            return fragmentsList.get(position).ordinal(); // the enum constant's ordinal serves as the item id
        else
            return 0;
    }

    @Override
    public int getItemCount() {

        // The count depends only on removeAreaTab, matching the tabs the constructors add; it does
        // not follow later add or remove calls on fragmentsList.
        if(removeAreaTab)
            return 3;
        else
            return 4;
    }

    public void clearStack() {

        // Exceptions anywhere are swallowed, so a failure partway through leaves the remaining
        // fragments and tab entries in place.
        try {
            fragmentActivity.getSupportFragmentManager().getBackStackEntryCount();

            List<Fragment> stack = fragmentActivity.getSupportFragmentManager().getFragments();

            // Each removal is its own transaction, and commit() runs asynchronously, so the
            // fragment list re-read on every pass keeps its size for the whole loop.
            if (stack != null && fragmentActivity.getSupportFragmentManager().getFragments().size() > 0) {
                for (int i = 0; i < fragmentActivity.getSupportFragmentManager().getFragments().size(); i++) {
                    Fragment man = fragmentActivity.getSupportFragmentManager().getFragments().get(i);
                    // Fragments whose toString contains MySupportMapFragment are kept; every other
                    // fragment gets a remove transaction.
                    if (!man.toString().contains("MySupportMapFragment") && man != null) {

                        fragmentActivity.getSupportFragmentManager().beginTransaction().remove(man).commit();
                    }
                }
            }

            if (fragmentsList != null && fragmentsList.size() > 0) {
                // Walking backwards keeps the lower indices valid after each removal.
                // containsItem(getItemId(i)) holds for every in-range i, so every entry is
                // removed. For example, [AddStationFragment, FavoriteFragment, HistoryFragment]
                // loses index 2, then 1, then 0 and ends empty, with a notify after each removal.
                for (int i = fragmentsList.size() - 1; i >= 0; i--) {
                    if (containsItem(getItemId(i))) {
                        remove(i);
                    }
                }
            }

            this.notifyDataSetChanged();

        } catch (Exception ignored) {

        }
    }
}
