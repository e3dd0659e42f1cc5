/*
 * Stand-in server: the parents' circle. Posts with their visibility (showFlag "1" friends, "2" the
 * class, "3" the square), likes, comments, friends and friend requests, and group chats; posting,
 * liking, commenting, deleting, adding friends and making, renaming or leaving a group change the
 * data. Names shown are "<child>家长"; a parent's class is the current child's.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

class CircleApi {

    static void register(final StubServer s) {
        // The four feeds: mine, my friends' (friends or square posts), the class's, the square.
        s.route("parentCircleList/parentCircleListInfo", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            String uid = uid(me);
            String flag = request.str("showFlag");
            String classId = request.str("classId");
            JsonArray rows = new JsonArray();
            for (JsonObject article : newestFirst(s.table("circleArticles"))) {
                String author = article.get("uid").getAsString();
                String show = article.get("showFlag").getAsString();
                boolean in;
                if ("0".equals(flag)) {
                    in = author.equals(uid);
                } else if ("1".equals(flag)) {
                    in = friends(s, uid, author) && !"2".equals(show);
                } else if ("2".equals(flag)) {
                    in = "2".equals(show) && classId != null && classId.equals(child(s, user(s, author)).get("classId").getAsString());
                } else {
                    in = "3".equals(show);
                }
                if (in) {
                    rows.add(post(s, request, article, uid));
                }
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        // One parent's posts that I may see.
        s.route("user/getFriendArticleInfo", request -> {
            JsonObject me = s.parent(request);
            JsonObject author = user(s, request.str("friendUid"));
            if (me == null || author == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject article : newestFirst(s.where("circleArticles", "uid", uid(author)))) {
                if (visible(s, me, article)) {
                    rows.add(post(s, request, article, uid(me)));
                }
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("user/getFriendInfo", request -> {
            JsonObject me = s.parent(request);
            JsonObject friend = user(s, request.str("friendUid"));
            if (me == null || friend == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject row = person(s, request, friend);
            row.addProperty("friendFlag", friends(s, uid(me), uid(friend)) ? 1 : 0);
            return StubServer.ok(row);
        });
        s.route("article/getArticleDetailedInfo", request -> {
            JsonObject me = user(s, request.str("createUser"));
            JsonObject article = s.find("circleArticles", "articleInfoId", request.str("articleInfoId"));
            JsonArray rows = new JsonArray();
            if (article != null && me != null && visible(s, me, article)) {
                JsonObject post = post(s, request, article, uid(me));
                JsonObject row = new JsonObject();
                row.addProperty("createUser", post.get("uid").getAsString());
                row.addProperty("headImage", post.get("headImageUrl").getAsString());
                row.addProperty("createUserName", post.get("nickname").getAsString());
                for (String key : new String[]{"createTime", "articleContent", "reviewsTimer", "praiseTimer", "praiseFlag"}) {
                    row.add(key, post.get(key));
                }
                for (int i = 1; i <= 9 && post.has("img" + i); i++) {
                    row.add("img" + i, post.get("img" + i));
                }
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        // Deleting my post, with its likes and comments; another's post is not deleted (0).
        s.route("article/updateArticleInfo", request -> {
            JsonObject me = s.parent(request);
            JsonObject article = s.find("circleArticles", "articleInfoId", request.str("articleInfoId"));
            if (me == null || article == null || !article.get("uid").getAsString().equals(uid(me))) {
                return StubServer.ok(0);
            }
            String id = article.get("articleInfoId").getAsString();
            s.table("circleArticles").remove(article);
            removeWhere(s.table("circlePraises"), "articleInfoId", id);
            removeWhere(s.table("circleReviews"), "articleInfoId", id);
            return StubServer.ok(1);
        });
        s.route("article/getArticlePraiseListById", request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject praise : newestFirst(s.where("circlePraises", "articleInfoId", request.str("articleInfoId")))) {
                JsonObject row = person(s, request, user(s, praise.get("uid").getAsString()));
                row.addProperty("createTime", praise.get("createTime").getAsString());
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("article/getArticleReviewsListById", request -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> reviews = newestFirst(s.where("circleReviews", "articleInfoId", request.str("articleInfoId")));
            for (int i = reviews.size() - 1; i >= 0; i--) {
                rows.add(comment(s, request, reviews.get(i)));
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("article/insertThumbUp", request -> {
            JsonObject me = s.parent(request);
            JsonObject article = s.find("circleArticles", "articleInfoId", request.str("articleInfoId"));
            if (me == null || article == null) {
                return StubServer.fail("动态不存在");
            }
            for (JsonElement e : s.where("circlePraises", "articleInfoId", article.get("articleInfoId").getAsString())) {
                if (e.getAsJsonObject().get("uid").getAsString().equals(uid(me))) {
                    return StubServer.fail("已经赞过了");
                }
            }
            JsonObject praise = new JsonObject();
            praise.addProperty("articleInfoId", article.get("articleInfoId").getAsString());
            praise.addProperty("uid", uid(me));
            praise.addProperty("createTime", now());
            praise.addProperty("readFlag", article.get("uid").getAsString().equals(uid(me)) ? "1" : "0");
            s.table("circlePraises").add(praise);
            return StubServer.ok(1);
        });
        s.route("article/insertArticleReviews", request -> {
            JsonObject me = s.parent(request);
            JsonObject article = s.find("circleArticles", "articleInfoId", request.str("articleInfoId"));
            String text = request.str("comment");
            if (me == null || article == null) {
                return StubServer.fail("动态不存在");
            }
            if (text == null || text.trim().isEmpty()) {
                return StubServer.fail("评论内容为空");
            }
            JsonObject review = new JsonObject();
            review.addProperty("reviewId", nextId(s, "circleReviews", "reviewId", "r"));
            review.addProperty("articleInfoId", article.get("articleInfoId").getAsString());
            review.addProperty("uid", uid(me));
            review.addProperty("comment", text);
            review.addProperty("createTime", now());
            review.addProperty("readFlag", article.get("uid").getAsString().equals(uid(me)) ? "1" : "0");
            s.table("circleReviews").add(review);
            return StubServer.ok(1);
        });
        // Likes and comments on my posts by others; reading them marks them read.
        s.route("article/getArticlePraiseList", request -> received(s, request, "circlePraises"));
        s.route("article/getArticleList", request -> received(s, request, "circleReviews"));
        s.route("huanxin/getAccessCount", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("friendAskCount", s.where("circleFriendAsks", "friendUid", uid(me)).size());
            data.addProperty("reviewsCount", unread(s, me, "circleReviews").size());
            data.addProperty("praiseCount", unread(s, me, "circlePraises").size());
            return StubServer.ok(data);
        });
        // Parents whose name, child's name or phone holds the text, me left out.
        s.route("huanxin/getUserList", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            String text = request.str("searchStr") == null ? "" : request.str("searchStr").trim();
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("parents")) {
                JsonObject other = e.getAsJsonObject();
                String childName = child(s, other).get("name").getAsString();
                if (!text.isEmpty() && !uid(other).equals(uid(me)) && (other.get("name").getAsString().contains(text)
                        || childName.contains(text) || other.get("userId").getAsString().contains(text))) {
                    JsonObject row = person(s, request, other);
                    row.addProperty("friendFlag", friends(s, uid(me), uid(other)) ? 1 : 0);
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });
        // A request to a friend, to myself or one already waiting is not sent again (0).
        s.route("huanxin/sendFriendAsk", request -> {
            JsonObject me = s.parent(request);
            JsonObject friend = user(s, request.str("friendUid"));
            if (me == null || friend == null) {
                return StubServer.fail("用户不存在");
            }
            if (uid(me).equals(uid(friend)) || friends(s, uid(me), uid(friend)) || asked(s, uid(me), uid(friend)) != null) {
                return StubServer.ok(0);
            }
            JsonObject ask = new JsonObject();
            ask.addProperty("friendValidationInfoId", nextId(s, "circleFriendAsks", "friendValidationInfoId", "f"));
            ask.addProperty("uid", uid(me));
            ask.addProperty("friendUid", uid(friend));
            ask.addProperty("message", request.str("message"));
            ask.addProperty("createTime", now());
            s.table("circleFriendAsks").add(ask);
            return StubServer.ok(1);
        });
        s.route("huanxin/getFriendAskList", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject ask : newestFirst(s.where("circleFriendAsks", "friendUid", uid(me)))) {
                JsonObject row = person(s, request, user(s, ask.get("uid").getAsString()));
                row.addProperty("friendValidationInfoId", ask.get("friendValidationInfoId").getAsString());
                row.addProperty("message", ask.get("message").getAsString());
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("huanxin/confirmAddFirend", request -> {
            JsonObject me = s.parent(request);
            JsonObject ask = s.find("circleFriendAsks", "friendValidationInfoId", request.str("friendValidationInfoId"));
            if (me == null || ask == null || !ask.get("friendUid").getAsString().equals(uid(me))) {
                return StubServer.ok(0);
            }
            s.table("circleFriendAsks").remove(ask);
            JsonObject pair = new JsonObject();
            pair.addProperty("uid", ask.get("uid").getAsString());
            pair.addProperty("friendUid", uid(me));
            s.table("circleFriends").add(pair);
            return StubServer.ok(1);
        });
        s.route("huanxin/deleteFriendAsk", request -> {
            JsonObject ask = s.find("circleFriendAsks", "friendValidationInfoId", request.str("friendValidationInfoId"));
            return StubServer.ok(ask != null && s.table("circleFriendAsks").remove(ask) ? 1 : 0);
        });
        s.route("huanxin/getAllContacts", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("parents")) {
                JsonObject other = e.getAsJsonObject();
                if (friends(s, uid(me), uid(other))) {
                    JsonObject person = person(s, request, other);
                    JsonObject row = new JsonObject();
                    row.addProperty("uid", uid(other));
                    row.addProperty("huanxinId", other.get("huanxinUser").getAsString());
                    row.addProperty("memoName", person.get("nickname").getAsString());
                    row.addProperty("nickname", person.get("nickname").getAsString());
                    row.addProperty("name", other.get("name").getAsString());
                    row.addProperty("headImgUrl", person.get("headImgUrl").getAsString());
                    rows.add(row);
                }
            }
            return StubServer.ok(rows);
        });
        // My groups; none at all is answered with data null.
        s.route("huanxin/getGroups", request -> {
            JsonObject me = s.parent(request);
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("circleGroups")) {
                JsonObject group = e.getAsJsonObject();
                if (member(group, uid(me))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("groupId", group.get("groupId").getAsString());
                    row.addProperty("groupName", group.get("groupName").getAsString());
                    row.addProperty("memberCount", group.getAsJsonArray("members").size());
                    rows.add(row);
                }
            }
            return StubServer.ok(rows.size() == 0 ? null : rows);
        });
        s.route("huanxin/createGroup", request -> {
            JsonObject me = s.parent(request);
            String name = request.str("groupName");
            if (me == null) {
                return StubServer.fail("用户不存在");
            }
            JsonArray members = new JsonArray();
            members.add(uid(me));
            JsonArray chosen = request.body.has("groupMembers") ? request.body.getAsJsonArray("groupMembers") : new JsonArray();
            for (JsonElement e : chosen) {
                String uid = e.getAsJsonObject().has("uid") ? e.getAsJsonObject().get("uid").getAsString() : null;
                if (user(s, uid) != null && !members.contains(e.getAsJsonObject().get("uid"))) {
                    members.add(uid);
                }
            }
            if (name == null || members.size() < 2) {
                return StubServer.fail("建群失败");
            }
            JsonObject group = new JsonObject();
            group.addProperty("groupId", nextId(s, "circleGroups", "groupId", "g"));
            group.addProperty("groupName", name);
            group.addProperty("owner", uid(me));
            group.add("members", members);
            s.table("circleGroups").add(group);
            return StubServer.ok(group.get("groupId").getAsString());
        });
        s.route("huanxin/changeGroupName", request -> {
            JsonObject me = s.parent(request);
            JsonObject group = s.find("circleGroups", "groupId", request.str("groupId"));
            String name = request.str("groupNameNew");
            if (me == null || group == null || !member(group, uid(me))) {
                return StubServer.fail("你不在该群中");
            }
            if (name == null || name.trim().isEmpty()) {
                return StubServer.fail("群名为空");
            }
            group.addProperty("groupName", name.trim());
            return StubServer.ok(1);
        });
        // Leaving; the last member to leave ends the group.
        s.route("huanxin/leaveGroup", request -> {
            JsonObject me = s.parent(request);
            JsonObject group = s.find("circleGroups", "groupId", request.str("groupId"));
            if (me == null || group == null || !member(group, uid(me))) {
                return StubServer.fail("你不在该群中");
            }
            JsonArray members = group.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getAsString().equals(uid(me))) {
                    members.remove(i);
                }
            }
            if (members.size() == 0) {
                s.table("circleGroups").remove(group);
            }
            return StubServer.ok(1);
        });
    }

    private static String uid(JsonObject parent) {
        return parent.get("uid").getAsString();
    }

    private static JsonObject user(StubServer s, String uid) {
        return uid == null ? null : s.find("parents", "uid", uid);
    }

    private static JsonObject child(StubServer s, JsonObject parent) {
        return s.find("students", "studentNo", parent.get("studentNo").getAsString());
    }

    /** A parent as the circle shows them: uid, nickname "<child>家长", name, child and avatar. */
    private static JsonObject person(StubServer s, StubServer.Request request, JsonObject parent) {
        JsonObject row = new JsonObject();
        String childName = child(s, parent).get("name").getAsString();
        row.addProperty("uid", uid(parent));
        row.addProperty("nickname", childName + "家长");
        row.addProperty("name", parent.get("name").getAsString());
        row.addProperty("childName", childName);
        row.addProperty("headImgUrl", StubServer.fileUrl(request, parent.get("headimageurl").getAsString()));
        row.addProperty("headImageUrl", StubServer.fileUrl(request, parent.get("headimageurl").getAsString()));
        return row;
    }

    private static boolean friends(StubServer s, String a, String b) {
        for (JsonElement e : s.table("circleFriends")) {
            String x = e.getAsJsonObject().get("uid").getAsString();
            String y = e.getAsJsonObject().get("friendUid").getAsString();
            if (x.equals(a) && y.equals(b) || x.equals(b) && y.equals(a)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject asked(StubServer s, String from, String to) {
        for (JsonElement e : s.where("circleFriendAsks", "uid", from)) {
            if (e.getAsJsonObject().get("friendUid").getAsString().equals(to)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean member(JsonObject group, String uid) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a post reaches me: my own, any on the square, a friend's for friends, my class's. */
    private static boolean visible(StubServer s, JsonObject me, JsonObject article) {
        String author = article.get("uid").getAsString();
        String show = article.get("showFlag").getAsString();
        return author.equals(uid(me)) || "3".equals(show)
                || "1".equals(show) && friends(s, uid(me), author)
                || "2".equals(show) && child(s, me).get("classId").getAsString().equals(child(s, user(s, author)).get("classId").getAsString());
    }

    /** A post as a feed row, with its counts and whether I liked it. */
    private static JsonObject post(StubServer s, StubServer.Request request, JsonObject article, String me) {
        String id = article.get("articleInfoId").getAsString();
        JsonObject person = person(s, request, user(s, article.get("uid").getAsString()));
        JsonObject row = new JsonObject();
        row.addProperty("articleInfoId", id);
        row.addProperty("uid", person.get("uid").getAsString());
        row.addProperty("nickname", person.get("nickname").getAsString());
        row.addProperty("headImageUrl", person.get("headImageUrl").getAsString());
        row.addProperty("createTime", article.get("createTime").getAsString());
        row.addProperty("articleContent", article.get("articleContent").getAsString());
        row.addProperty("showFlag", article.get("showFlag").getAsString());
        row.addProperty("reviewsTimer", s.where("circleReviews", "articleInfoId", id).size());
        JsonArray praises = s.where("circlePraises", "articleInfoId", id);
        row.addProperty("praiseTimer", praises.size());
        int liked = 0;
        for (JsonElement e : praises) {
            liked = e.getAsJsonObject().get("uid").getAsString().equals(me) ? 1 : liked;
        }
        row.addProperty("praiseFlag", liked);
        JsonArray imgs = article.getAsJsonArray("imgs");
        for (int i = 0; i < imgs.size() && i < 9; i++) {
            row.addProperty("img" + (i + 1), StubServer.fileUrl(request, imgs.get(i).getAsString()));
        }
        return row;
    }

    private static JsonObject comment(StubServer s, StubServer.Request request, JsonObject review) {
        JsonObject row = person(s, request, user(s, review.get("uid").getAsString()));
        JsonObject article = s.find("circleArticles", "articleInfoId", review.get("articleInfoId").getAsString());
        row.addProperty("comment", review.get("comment").getAsString());
        row.addProperty("createTime", review.get("createTime").getAsString());
        row.addProperty("articleInfoId", article.get("articleInfoId").getAsString());
        row.addProperty("articleContent", article.get("articleContent").getAsString());
        return row;
    }

    /** Likes or comments by others on my posts, newest first. */
    private static List<JsonObject> toMe(StubServer s, JsonObject me, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : newestFirst(s.table(table))) {
            JsonObject article = s.find("circleArticles", "articleInfoId", row.get("articleInfoId").getAsString());
            if (article != null && article.get("uid").getAsString().equals(uid(me)) && !row.get("uid").getAsString().equals(uid(me))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JsonObject> unread(StubServer s, JsonObject me, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : toMe(s, me, table)) {
            if ("0".equals(row.get("readFlag").getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Object received(StubServer s, StubServer.Request request, String table) {
        JsonObject me = s.parent(request);
        if (me == null) {
            return StubServer.fail("用户不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject row : toMe(s, me, table)) {
            row.addProperty("readFlag", "1");
            if ("circleReviews".equals(table)) {
                rows.add(comment(s, request, row));
            } else {
                JsonObject out = person(s, request, user(s, row.get("uid").getAsString()));
                JsonObject article = s.find("circleArticles", "articleInfoId", row.get("articleInfoId").getAsString());
                out.addProperty("createTime", row.get("createTime").getAsString());
                out.addProperty("articleInfoId", article.get("articleInfoId").getAsString());
                out.addProperty("articleContent", article.get("articleContent").getAsString());
                rows.add(out);
            }
        }
        int[] page = request.page();
        return StubServer.ok(StubServer.page(rows, page[0], page[1]));
    }

    private static List<JsonObject> newestFirst(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) {
            list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return list;
    }

    private static void removeWhere(JsonArray rows, String field, String value) {
        for (Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get(field).getAsString().equals(value)) {
                it.remove();
            }
        }
    }

    /** The prefix and one more than the largest number among the table's ids. */
    private static String nextId(StubServer s, String table, String field, String prefix) {
        int max = 1000;
        for (JsonElement e : s.table(table)) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get(field).getAsString().substring(prefix.length())));
        }
        return prefix + (max + 1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
