package app.cityselect;

import f.c.n;

import app.model.City;

import java.util.List;

public interface PlanSource {
  /**
   * The fields argument is passed through; its meaning is set by implementations.
   */
  n<List<City>> loadPlans(int fields);
}
