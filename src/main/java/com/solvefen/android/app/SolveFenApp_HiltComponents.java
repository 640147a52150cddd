/*
 * Defines the Dagger component tree for the app and the modules that link each parent to its child
 * components. The singleton root sits at the top, and activity-retained components hang from it.
 * Those in turn parent activity and view-model components; activity components parent fragment and
 * view components, and fragments parent fragment-bound view components. Service components hang
 * directly from the root. A child is attached when its parent lists the matching builder module,
 * whose @Binds exposes the child's Builder under the library's builder type. Component managers
 * reach that builder through the entry-point interfaces each parent implements.
 */
package com.solvefen.android.app;

import com.solvefen.android.app.splash.SplashActivity_GeneratedInjector;
import com.solvefen.android.data.di.NetworkModule;
import com.solvefen.android.data.di.RepositoryModule;
import com.solvefen.android.data.di.UseCaseModule;
import com.solvefen.android.dialogs.AlertFragmentDialog_GeneratedInjector;
import com.solvefen.android.dialogs.DialogSharedViewModel_HiltModules;
import com.solvefen.android.dialogs.DowngradeDialog_GeneratedInjector;
import com.solvefen.android.dialogs.EULAFragmentDialog_GeneratedInjector;
import com.solvefen.android.dialogs.GifDialogFragment_GeneratedInjector;
import com.solvefen.android.dialogs.InfoDialogFragment_GeneratedInjector;
import com.solvefen.android.dialogs.LocationPermissionDialog_GeneratedInjector;
import com.solvefen.android.dialogs.ProgressDialog_GeneratedInjector;
import com.solvefen.android.dialogs.ProgressUpdateFragment_GeneratedInjector;
import com.solvefen.android.dialogs.RateAppDialog_GeneratedInjector;
import com.solvefen.android.dialogs.ShareDialog_GeneratedInjector;
import com.solvefen.android.dialogs.SingleChoiceDialog_GeneratedInjector;
import com.solvefen.android.dialogs.StopEditDeleteFragmentDialog_GeneratedInjector;
import com.solvefen.android.dialogs.TimePikerDialog_GeneratedInjector;
import com.solvefen.android.dialogs.UpgradeFragmentDialog_GeneratedInjector;
import com.solvefen.android.dialogs.UpgradeSearchDialog_GeneratedInjector;
import com.solvefen.android.domain.di.DispatcherModule;
import com.solvefen.android.domain.di.DomainModule;
import com.solvefen.android.domain.di.UserUseCaseModule;
import com.solvefen.android.essentials.di.BaseModule;
import com.solvefen.android.essentials.di.LogsModule;
import com.solvefen.android.essentials.di.UtilsModule;
import com.solvefen.android.essentials.viewmodel.MainViewModel_HiltModules;
import com.solvefen.android.essentials.viewmodel.RouteLoadViewModel_HiltModules;
import com.solvefen.android.ui.map.MapFragment_GeneratedInjector;
import com.solvefen.android.ui.map.MapViewModel_HiltModules;
import com.solvefen.android.ui.place.PlaceSearchFragment_GeneratedInjector;
import com.solvefen.android.ui.place.PlaceSearchViewModel_HiltModules;
import com.solvefen.android.ui.search.SearchFragment_GeneratedInjector;
import com.solvefen.android.ui.search.SearchShareViewModel_HiltModules;
import com.solvefen.android.ui.search.SearchViewModel_HiltModules;
import com.solvefen.android.ui.search.picker.TimePickerDialog_GeneratedInjector;
import com.solvefen.android.ui.search.picker.TimePickerViewModel_HiltModules;
import com.solvefen.android.ui.search.tabs.AreaFragment_GeneratedInjector;
import com.solvefen.android.ui.search.tabs.AreaViewModel_HiltModules;
import com.solvefen.android.ui.search.tabs.FavoriteFragment_GeneratedInjector;
import com.solvefen.android.ui.search.tabs.HistoryFavoriteFragment_GeneratedInjector;
import com.solvefen.android.ui.search.tabs.HistoryViewModel_HiltModules;
import com.solvefen.android.ui.search.tabs.SearchRouteFragment_GeneratedInjector;
import com.solvefen.android.ui.search.tabs.SearchRouteViewModel_HiltModules;
import com.solvefen.android.ui.settings.MainSettingFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.MainSettingViewModel_HiltModules;
import com.solvefen.android.ui.settings.countrydialog.CountryDialogViewModel_HiltModules;
import com.solvefen.android.ui.settings.countrydialog.CountryDialog_GeneratedInjector;
import com.solvefen.android.ui.settings.filter.FilterFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.filter.FilterViewModel_HiltModules;
import com.solvefen.android.ui.settings.imageslider.ImageSliderFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.imageslider.ImageSliderViewModel_HiltModules;
import com.solvefen.android.ui.settings.legal.LegalFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.legal.LegalViewModel_HiltModules;
import com.solvefen.android.ui.settings.setting.AdvanceSettingFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.setting.SettingFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.setting.SettingViewModel_HiltModules;
import com.solvefen.android.ui.settings.speedfilter.SpeedFilterDialogViewModel_HiltModules;
import com.solvefen.android.ui.settings.speedfilter.SpeedFilterDialog_GeneratedInjector;
import com.solvefen.android.ui.settings.unit.UnitFragment_GeneratedInjector;
import com.solvefen.android.ui.settings.unit.UnitViewModel_HiltModules;
import com.solvefen.android.ui.settings.vehicledialog.VehicleDialogViewModel_HiltModules;
import com.solvefen.android.ui.settings.vehicledialog.VehicleDialog_GeneratedInjector;
import com.solvefen.android.ui.splash.SplashFragment_GeneratedInjector;
import com.solvefen.android.ui.splash.SplashViewModel_HiltModules;
import com.solvefen.android.ui.subscription.SubscriptionFragment_GeneratedInjector;
import com.solvefen.android.ui.subscription.SubscriptionViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Component hierarchy of the application: the singleton root component and its subcomponents,
 * together with the modules that bind each subcomponent's builder.
 */
public final class SolveFenApp_HiltComponents {
  /**
   * Only a holder for the nested component and module types; the private constructor keeps it from
   * being instantiated.
   */
  private SolveFenApp_HiltComponents() {}

  /**
   * Root component, built by Hilt_SolveFenApp through the Dagger builder with an
   * ApplicationContextModule wrapping the application. It implements
   * SolveFenApp_GeneratedInjector, which is what lets Hilt_SolveFenApp cast generatedComponent()
   * to that type. The data-layer BaseModule is written fully qualified because the imported
   * BaseModule name refers to the essentials module used by ViewModelC, and swapping them would
   * install the wrong module in each component. Listing ActivityRetainedCBuilderModule and
   * ServiceCBuilderModule makes those two the root's direct children.
   */
  @Singleton
  @Component(
      modules = {
        ApplicationContextModule.class,
        com.solvefen.android.data.di.BaseModule.class,
        DispatcherModule.class,
        DomainModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        LogsModule.class,
        NetworkModule.class,
        RepositoryModule.class,
        UseCaseModule.class,
        UserUseCaseModule.class,
        UtilsModule.class
      }
  )
  public abstract static class SingletonC implements SolveFenApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lives as long as an activity across configuration changes, so view-model state can outlive a
   * single activity instance. Its modules hold one KeyModule per view model, and ViewModelC holds
   * the matching BindsModule; the two lists name the same view models, so a new view model needs
   * an entry in both. ActivityCBuilderModule and ViewModelCBuilderModule make ActivityC and
   * ViewModelC its children.
   */
  @Subcomponent(
      modules = {
        AreaViewModel_HiltModules.KeyModule.class,
        CountryDialogViewModel_HiltModules.KeyModule.class,
        DialogSharedViewModel_HiltModules.KeyModule.class,
        SolveFenApp_HiltComponents.ActivityCBuilderModule.class,
        SolveFenApp_HiltComponents.ViewModelCBuilderModule.class,
        FilterViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HistoryViewModel_HiltModules.KeyModule.class,
        ImageSliderViewModel_HiltModules.KeyModule.class,
        LegalViewModel_HiltModules.KeyModule.class,
        MainSettingViewModel_HiltModules.KeyModule.class,
        MainViewModel_HiltModules.KeyModule.class,
        MapViewModel_HiltModules.KeyModule.class,
        PlaceSearchViewModel_HiltModules.KeyModule.class,
        RouteLoadViewModel_HiltModules.KeyModule.class,
        SearchRouteViewModel_HiltModules.KeyModule.class,
        SearchShareViewModel_HiltModules.KeyModule.class,
        SearchViewModel_HiltModules.KeyModule.class,
        SettingViewModel_HiltModules.KeyModule.class,
        SpeedFilterDialogViewModel_HiltModules.KeyModule.class,
        SplashViewModel_HiltModules.KeyModule.class,
        SubscriptionViewModel_HiltModules.KeyModule.class,
        TimePickerViewModel_HiltModules.KeyModule.class,
        UnitViewModel_HiltModules.KeyModule.class,
        VehicleDialogViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The activity-retained component manager obtains this builder through the root's
    // ActivityRetainedComponentBuilderEntryPoint, and ActivityRetainedCBuilderModule binds it to
    // ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder{
    }
  }

  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager reaches this builder through ActivityComponentBuilderEntryPoint on
    // ActivityRetainedC, not from the root directly.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder{
    }
  }

  @Subcomponent(
      modules = {
        AreaViewModel_HiltModules.BindsModule.class,
        BaseModule.class,
        CountryDialogViewModel_HiltModules.BindsModule.class,
        DialogSharedViewModel_HiltModules.BindsModule.class,
        FilterViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HistoryViewModel_HiltModules.BindsModule.class,
        ImageSliderViewModel_HiltModules.BindsModule.class,
        LegalViewModel_HiltModules.BindsModule.class,
        MainSettingViewModel_HiltModules.BindsModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        MapViewModel_HiltModules.BindsModule.class,
        PlaceSearchViewModel_HiltModules.BindsModule.class,
        RouteLoadViewModel_HiltModules.BindsModule.class,
        SearchRouteViewModel_HiltModules.BindsModule.class,
        SearchShareViewModel_HiltModules.BindsModule.class,
        SearchViewModel_HiltModules.BindsModule.class,
        SettingViewModel_HiltModules.BindsModule.class,
        SpeedFilterDialogViewModel_HiltModules.BindsModule.class,
        SplashViewModel_HiltModules.BindsModule.class,
        SubscriptionViewModel_HiltModules.BindsModule.class,
        TimePickerViewModel_HiltModules.BindsModule.class,
        UnitViewModel_HiltModules.BindsModule.class,
        VehicleDialogViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this builder, and ActivityRetainedC is the only component that
    // includes that module, so a view-model component is always a child of an activity-retained
    // one.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder{
    }
  }

  /**
   * Per-fragment component, whose single module makes ViewWithFragmentC its child. It implements
   * the injector of each listed dialog and fragment, and each of those types is injected by
   * casting this component to its injector, as Hilt_SolveFenApp does for the application.
   * FragmentEntryPoint supplies the default view-model factory for fragments.
   */
  @Subcomponent(modules = SolveFenApp_HiltComponents.ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements AlertFragmentDialog_GeneratedInjector,
      DowngradeDialog_GeneratedInjector,
      EULAFragmentDialog_GeneratedInjector,
      GifDialogFragment_GeneratedInjector,
      InfoDialogFragment_GeneratedInjector,
      LocationPermissionDialog_GeneratedInjector,
      ProgressDialog_GeneratedInjector,
      ProgressUpdateFragment_GeneratedInjector,
      RateAppDialog_GeneratedInjector,
      ShareDialog_GeneratedInjector,
      SingleChoiceDialog_GeneratedInjector,
      StopEditDeleteFragmentDialog_GeneratedInjector,
      TimePikerDialog_GeneratedInjector,
      UpgradeFragmentDialog_GeneratedInjector,
      UpgradeSearchDialog_GeneratedInjector,
      MapFragment_GeneratedInjector,
      PlaceSearchFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TimePickerDialog_GeneratedInjector,
      AreaFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      HistoryFavoriteFragment_GeneratedInjector,
      SearchRouteFragment_GeneratedInjector,
      MainSettingFragment_GeneratedInjector,
      CountryDialog_GeneratedInjector,
      FilterFragment_GeneratedInjector,
      ImageSliderFragment_GeneratedInjector,
      LegalFragment_GeneratedInjector,
      AdvanceSettingFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      SpeedFilterDialog_GeneratedInjector,
      UnitFragment_GeneratedInjector,
      VehicleDialog_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentManager obtains this builder through FragmentComponentBuilderEntryPoint,
    // which ActivityC implements.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder{
    }
  }

  /**
   * Component for views tied to a fragment, a child of FragmentC. It lists no modules and
   * implements no injectors of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder, and it is reached through
     * ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder{
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder{
    }
  }

  /**
   * Per-service component, a direct child of the root through ServiceCBuilderModule rather than of
   * any activity, so service bindings cannot see activity-scoped ones. It implements no service
   * injectors.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this builder via ServiceComponentBuilderEntryPoint on
     * SingletonC.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder{
    }
  }

  @Module(subcomponents = SolveFenApp_HiltComponents.ViewWithFragmentC.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the subcomponent's own Builder under the library builder interface, so code that
     * only knows ViewWithFragmentComponentBuilder can still create the child.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(SolveFenApp_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.FragmentC.class)
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * This is the binding FragmentComponentBuilderEntryPoint returns; without it, fragments would
     * have no way to build their component.
     */
    @Binds
    FragmentComponentBuilder bind(SolveFenApp_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, so ViewC descends from the activity and not from a fragment.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.ViewC.class)
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder as the ViewComponentBuilder that ViewComponentBuilderEntryPoint hands
     * out.
     */
    @Binds
    ViewComponentBuilder bind(SolveFenApp_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, so view-model components share the activity-retained parent
   * rather than a single activity instance.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.ViewModelC.class)
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder as the library ViewModelComponentBuilder type.
     */
    @Binds
    ViewModelComponentBuilder bind(SolveFenApp_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which makes each activity component a child of the retained
   * component.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.ActivityC.class)
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Returned through ActivityComponentBuilderEntryPoint, which ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(SolveFenApp_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC, the only place ActivityRetainedC is attached to the tree.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.ActivityRetainedC.class)
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Returned through ActivityRetainedComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(SolveFenApp_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, which attaches ServiceC directly to the root.
   */
  @Module(subcomponents = SolveFenApp_HiltComponents.ServiceC.class)
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Returned through ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(SolveFenApp_HiltComponents.ServiceC.Builder builder);
  }
}
