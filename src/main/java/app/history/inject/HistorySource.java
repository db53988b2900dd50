package app.history.inject;

import f.c.n;

import app.model.Region;

import java.util.List;

public interface HistorySource {
  /**
   * Takes no arguments; implementations decide which regions the history holds.
   */
  n<List<Region>> loadHistory();
}
