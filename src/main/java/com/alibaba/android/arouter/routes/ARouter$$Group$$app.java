/*
 * Fills a caller-supplied route table for the group "app" with ten entries, each mapping a path
 * string to a RouteMeta. Each RouteMeta names the activity class, a path, the group name, an
 * optional map of argument types, and two fixed trailing numbers. The class keeps no state of its
 * own, so calling loadInto again only puts the same ten keys into the map once more.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import net.brileria.app.brileria.MainActivity;
import net.brileria.app.brileria.OfficeDocumentOrPdfViewActivity;
import net.brileria.app.brileria.signIn.QrcodeScanActivity;
import net.brileria.app.brileria.signIn.ShowSignInQrcodeActivity;
import net.brileria.app.brileria.signIn.SignInUserListActivity;
import net.brileria.app.brileria.studio.news.ListStudioNewsActivity;
import net.brileria.app.brileria.studio.news.StudioNewsDetailActivity;
import net.brileria.app.brileria.systemNotice.SystemNoticeDetailActivity;
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity;
import net.brileria.app.brileria.thematicActivities.ThematicActivitiesExhibitionActivity;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes that take no arguments pass null here instead of an empty map.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    // Each argument map is built with double-brace initialization, so every route with arguments
    // gets its own anonymous HashMap subclass. That map pairs an argument name with an integer
    // type code; here "url" maps to 8.
    atlas.put("/app/officeDocumentOrPdfView/detail", RouteMeta.build(RouteType.ACTIVITY, OfficeDocumentOrPdfViewActivity.class, "/app/officedocumentorpdfview/detail", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/qrcodeScan", RouteMeta.build(RouteType.ACTIVITY, QrcodeScanActivity.class, "/app/qrcodescan", "app", null, -1, Integer.MIN_VALUE));
    // The map key keeps its capitals while the stored path is lowercased. So
    // "/app/signIn/showSignInQrcode" is the key, and "/app/signin/showsigninqrcode" is what the
    // RouteMeta holds.
    atlas.put("/app/signIn/showSignInQrcode", RouteMeta.build(RouteType.ACTIVITY, ShowSignInQrcodeActivity.class, "/app/signin/showsigninqrcode", "app", new HashMap<String, Integer>() {{put("signInMasterId", 3); }}, -1, Integer.MIN_VALUE));
    // This is the only route with two arguments, and they use different codes: "signInMasterId"
    // maps to 3 and "personInCharge" maps to 8.
    atlas.put("/app/signIn/users/list", RouteMeta.build(RouteType.ACTIVITY, SignInUserListActivity.class, "/app/signin/users/list", "app", new HashMap<String, Integer>() {{put("signInMasterId", 3);put("personInCharge", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/studios/news/detail", RouteMeta.build(RouteType.ACTIVITY, StudioNewsDetailActivity.class, "/app/studios/news/detail", "app", new HashMap<String, Integer>() {{put("newsId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/studios/news/list", RouteMeta.build(RouteType.ACTIVITY, ListStudioNewsActivity.class, "/app/studios/news/list", "app", new HashMap<String, Integer>() {{put("studioId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/systemNotice/detail", RouteMeta.build(RouteType.ACTIVITY, SystemNoticeDetailActivity.class, "/app/systemnotice/detail", "app", new HashMap<String, Integer>() {{put("systemNoticeId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/teachingResearchs/detail", RouteMeta.build(RouteType.ACTIVITY, TeachingResearchDetailActivity.class, "/app/teachingresearchs/detail", "app", new HashMap<String, Integer>() {{put("informationId", 3); }}, -1, Integer.MIN_VALUE));
    // This route uses the same argument name and code as the document view route, "url" mapping to
    // 8.
    atlas.put("/app/thematicActivities/exhibition/detail", RouteMeta.build(RouteType.ACTIVITY, ThematicActivitiesExhibitionActivity.class, "/app/thematicactivities/exhibition/detail", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
