/*
 * Stand-in server: the secret papers (a subject's papers for the child's grade, and each paper's
 * pictures, served as files under files/secretPaper/).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SecretPaperApi {

    static void register(final StubServer s) {
        // body: subjectId, studentNo, pageQuery {pageNum, pageSize}
        s.route("secretPaper/getSecretPaperList", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.where("secretPapers", "subjectId", String.valueOf(request.num("subjectId", 0)))) {
                JsonObject paper = e.getAsJsonObject();
                if (paper.get("gradeId").getAsString().equals(student.get("gradeId").getAsString())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("paperName", paper.get("paperName").getAsString());
                    row.addProperty("paperPath", "secretPaper/" + paper.get("id").getAsString());
                    row.addProperty("path", StubServer.fileUrl(request, "secretPaper/" + paper.get("id").getAsString() + "/"));
                    rows.add(row);
                }
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        // body: paperPath ("secretPaper/<id>"); data: the URLs of the paper's pictures, in page order
        s.route("secretPaper/getSecretPaperPicture", request -> {
            String paperPath = request.str("paperPath");
            JsonObject paper = paperPath == null ? null : s.find("secretPapers", "id", paperPath.substring(paperPath.lastIndexOf('/') + 1));
            if (paper == null) {
                return StubServer.fail("试卷不存在");
            }
            JsonArray urls = new JsonArray();
            for (int i = 1; i <= paper.get("pages").getAsInt(); i++) {
                urls.add(StubServer.fileUrl(request, paperPath + "/" + i + ".png"));
            }
            return StubServer.ok(urls);
        });
    }
}
