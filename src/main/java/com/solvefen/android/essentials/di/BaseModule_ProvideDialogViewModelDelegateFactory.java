/*
 * Supplies the DialogViewModelDelegate binding by calling BaseModule.INSTANCE and rejecting a null
 * result. The factory holds no state, so create() hands out one shared instance.
 */
package com.solvefen.android.essentials.di;

import com.solvefen.android.essentials.lifecycle.DialogViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is recorded only as metadata. get() calls the module on every invocation, so any reuse
 * within a view model scope must come from caching around this factory.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class BaseModule_ProvideDialogViewModelDelegateFactory implements Factory<DialogViewModelDelegate> {
  @Override
  public DialogViewModelDelegate get() {
    return provideDialogViewModelDelegate();
  }

  public static BaseModule_ProvideDialogViewModelDelegateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialogViewModelDelegate provideDialogViewModelDelegate() {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(BaseModule.INSTANCE.provideDialogViewModelDelegate());
  }

  /**
   * INSTANCE is built when create() first touches this class, and JVM class initialization builds
   * it once even with concurrent callers.
   */
  public static final class InstanceHolder {
    private static final BaseModule_ProvideDialogViewModelDelegateFactory INSTANCE = new BaseModule_ProvideDialogViewModelDelegateFactory();

    private InstanceHolder() {}
  }
}
