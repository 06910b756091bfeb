/*
 * Use case that finds the API service through Koin the first time it is used, and offers a static
 * helper that turns a tree of badges into a flat list.
 */
package app.usecase;

import app.api.ApiService;
import hu.mibebex.spektrumkviz.model.Badge;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.Koin;

import java.util.ArrayList;
import java.util.List;

public final class BadgeUseCase extends BaseUseCase {
  /**
   * Kotlin's default lazy is synchronized, so the Koin lookup runs at most once even when several
   * threads read the value at the same time.
   */
  public final Lazy<ApiService> dao;

  public BadgeUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    this.dao = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         Koin koin = BadgeUseCase.this.getKoin();
         return koin.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
   }
}));
  }

  // flattens the badge tree; children are listed only below opened badges
  public static ArrayList<Badge> flattenBadges(List<Badge> badges) {
      ArrayList lst = new ArrayList();

      for (Badge badge : (List<Badge>) badges) {
          lst.add(badge);
          // The recursion goes depth-first, and each badge comes just before its visible
          // descendants. For example, A opened with children B and C, then D closed with child E,
          // gives A, B, C, D, and E is left out.
          if (badge.isOpened()) {
              lst.addAll(flattenBadges(badge.getChildBadges()));
          }
        }

      return lst;
   }
}
