/*
 * View contract given to SettingsPresenter. It extends ArticleView with calls to refresh the
 * screen, show a range or single-value picker whose choice comes back through a Kotlin callback,
 * show StableIdProvider items, run work when ready, and hide progress.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.base.ArticleView;
import app.binding.StableIdProvider;

public interface ActivityView extends ArticleView {
  void refreshScreen();
  void showRange(int param1, int param2, Function2<? super Integer, ? super Integer, Unit> param3);
  void showPicker(int param1, Function1<? super Integer, Unit> param2);
  void showItems(List<? extends StableIdProvider> param);
  void runWhenReady(Function0<Unit> param);
  void setOnSelect(Function1<? super Integer, Unit> param);
  String getTitle();
  void hideProgress();
}
