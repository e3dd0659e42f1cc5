/*
 * Stand-in server: the home tab (banner, recommended articles) and membership payment. Payment
 * is a billing service that is not rebuilt: every payment answers unpaid, unless a test has set
 * the data's "paymentsSucceed" flag (no shipped data or app code sets it).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class HomeApi {

    static void register(final StubServer s) {
        s.route("carousel/getListImgInformation", request -> {
            JsonObject parent = s.parent(request);
            if (parent == null) {
                return StubServer.fail("请先登录");
            }
            String school = s.find("students", "studentNo", parent.get("studentNo").getAsString()).get("schoolId").getAsString();
            JsonArray pictures = new JsonArray();
            for (JsonElement e : s.table("carousel")) {
                JsonObject row = e.getAsJsonObject();
                if (!row.has("schoolId") || row.get("schoolId").getAsString().equals(school)) {
                    JsonObject picture = new JsonObject();
                    picture.addProperty("pathId", StubServer.fileUrl(request, row.get("pathId").getAsString()));
                    picture.add("htmlPath", row.get("htmlPath"));
                    pictures.add(picture);
                }
            }
            return StubServer.ok(pictures);
        });
        s.route("improveMyselfList/getHighQualityArticleInfo", request -> {
            int[] page = request.page();
            JsonArray articles = new JsonArray();
            for (JsonElement e : s.table("articles")) {
                JsonObject article = e.getAsJsonObject().deepCopy();
                article.addProperty("highQualityPicture", StubServer.fileUrl(request, article.get("highQualityPicture").getAsString()));
                articles.add(article);
            }
            return StubServer.ok(StubServer.page(articles, page[0], page[1]));
        });
        s.route("weixinpay/getMaxTermInfo", request -> StubServer.ok(s.table("vipTerms")));
        StubServer.Handler pay = request -> {
            JsonObject parent = s.parent(request);
            JsonObject term = s.find("vipTerms", "maxTerm", request.str("maxTerm"));
            if (parent == null || term == null || !term.get("price").getAsString().equals(request.str("total_fee"))) {
                return StubServer.fail("订单信息有误");
            }
            if (!s.data.has("paymentsSucceed") || !s.data.get("paymentsSucceed").getAsBoolean()) {
                return StubServer.fail("支付未完成，会员未开通");
            }
            JsonObject order = new JsonObject();
            order.addProperty("uid", parent.get("uid").getAsString());
            order.addProperty("maxTerm", term.get("maxTerm").getAsInt());
            order.addProperty("total_fee", term.get("price").getAsString());
            return StubServer.ok(order);
        };
        s.route("weixinpay/aliPay", pay);
        s.route("weixinpay/uniformorderApp", pay);
    }
}
