package com.google.android.play.core.client;

public final class R {
  private R() {}

  /** Contains items of theme type under {@code R.style} */
  public static final class style {
    private style() {}

    /** A transparent theme {@code R.style.Theme_PlayCore_Transparent} */
    public static final int Theme_PlayCore_Transparent = 2131886684;
  }
}
