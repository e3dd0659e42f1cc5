/*
 * Stand-in server: papers that parents set for their child (parentTestAssembly/*), the lost
 * knowledge points and question bank a practice paper is built from (selfDetection/*), and the
 * child's subjects (homeworkI/getSubjectList). Tables: "parentPapers" (title, subject, questions
 * from "questionBank"), "parentPaperPushes" (which child got which paper, when, done or not and
 * the child's answers); lost points come from the exam tables of ExamApi.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PaperApi {

    static void register(final StubServer s) {
        s.route("homeworkI/getSubjectList", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            // With an exam: that exam's subjects; otherwise every subject.
            JsonObject exam = request.str("examId") == null ? null : s.find("exams", "examCode", request.str("examId"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.table("subjects")) {
                int subjectId = e.getAsJsonObject().get("subjectId").getAsInt();
                if (exam != null && !ExamApi.subjects(exam).contains(subjectId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("examSubjectName", e.getAsJsonObject().get("subjectName").getAsString());
                row.addProperty("fileBefor", subjectId);
                row.addProperty("subjectId", subjectId);
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("parentTestAssembly/getParentTestAssemblyList", request -> {
            String studentNo = request.str("studentNo");
            if (s.find("students", "studentNo", studentNo) == null) {
                return StubServer.fail("学生不存在");
            }
            // subjectId 0 or absent: every subject; paperStatus 1 done, 0 not done, else both.
            String paperType = request.str("paperType");
            int subjectId = request.num("subjectId", 0);
            int paperStatus = request.num("paperStatus", 2);
            String from = request.str("fromDate");
            String to = request.str("toDate");
            List<JsonObject> pushes = new ArrayList<>();
            for (JsonElement e : s.where("parentPaperPushes", "studentNo", studentNo)) {
                JsonObject push = e.getAsJsonObject();
                JsonObject paper = s.find("parentPapers", "paperId", push.get("paperId").getAsString());
                String day = day(push);
                if ((paperType == null || paperType.equals(push.get("paperType").getAsString()))
                        && (subjectId == 0 || subjectId == paper.get("subjectId").getAsInt())
                        && (paperStatus != 0 && paperStatus != 1 || paperStatus == push.get("paperStatus").getAsInt())
                        && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) {
                    pushes.add(push);
                }
            }
            pushes.sort((a, b) -> a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt());
            JsonArray rows = new JsonArray();
            for (JsonObject push : pushes) {
                JsonObject paper = s.find("parentPapers", "paperId", push.get("paperId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("parentPaperPushId", push.get("parentPaperPushId").getAsString());
                row.addProperty("paperId", paper.get("paperId").getAsString());
                row.addProperty("paperTitle", paper.get("paperTitle").getAsString());
                row.addProperty("paperType", push.get("paperType").getAsString());
                row.addProperty("paperStatus", push.get("paperStatus").getAsInt());
                row.addProperty("subjectId", paper.get("subjectId").getAsInt());
                row.addProperty("pushTime", day(push));
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("parentTestAssembly/getParentTestAssemblyDetail", request -> {
            JsonObject push = s.find("parentPaperPushes", "parentPaperPushId", request.str("parentPaperPushId"));
            if (push == null || !push.get("studentNo").getAsString().equals(request.str("studentNo"))
                    || !push.get("paperId").getAsString().equals(request.str("paperId"))) {
                return StubServer.fail("试卷不存在");
            }
            JsonObject paper = s.find("parentPapers", "paperId", push.get("paperId").getAsString());
            boolean done = push.get("paperStatus").getAsInt() == 1;
            JsonArray questions = new JsonArray();
            float full = 0;
            float score = 0;
            JsonArray ids = paper.getAsJsonArray("questions");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject bank = s.find("questionBank", "questionBankId", ids.get(i).getAsString());
                JsonObject q = new JsonObject();
                q.addProperty("questionNum", String.valueOf(i + 1));
                q.addProperty("knowledgeName", ExamApi.knowledgeName(s, bank.get("knowledgeCode").getAsString()));
                q.addProperty("questionContent", bank.get("questionContent").getAsString());
                q.addProperty("questionAnswer", bank.get("anwser").getAsString());
                q.addProperty("questionAnalysis", bank.get("questionAnalysis").getAsString());
                q.addProperty("questionScore", bank.get("questionPoint").getAsFloat());
                full += bank.get("questionPoint").getAsFloat();
                if (done) {
                    JsonObject answer = push.getAsJsonArray("answers").get(i).getAsJsonObject();
                    q.addProperty("studentAnswer", answer.get("studentAnswer").getAsString());
                    q.addProperty("studentScore", answer.get("studentScore").getAsFloat());
                    score += answer.get("studentScore").getAsFloat();
                }
                questions.add(q);
            }
            JsonObject data = new JsonObject();
            data.addProperty("paperTitle", paper.get("paperTitle").getAsString());
            data.addProperty("paperStatus", push.get("paperStatus").getAsInt());
            data.add("score", done ? new JsonPrimitive(score) : JsonNull.INSTANCE);
            data.addProperty("fullMarks", full);
            data.add("questionList", questions);
            return StubServer.ok(data);
        });
        s.route("selfDetection/getTopKnowledgeInfo", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("xsxjh"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            // Over all the child's exams: the knowledge points of the subject where points were
            // lost, most lost first, ten at most.
            int subjectId = request.num("subjectId", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, float[]> e : ExamApi.knowledge(s, ExamApi.examsOf(s, student), subjectId, student).entrySet()) {
                float[] v = e.getValue();
                if (v[1] > v[2]) {
                    JsonObject row = new JsonObject();
                    row.addProperty("knowledgeCode", e.getKey());
                    row.addProperty("knowledgeName", ExamApi.knowledgeName(s, e.getKey()));
                    row.addProperty("subjectId", subjectId);
                    row.addProperty("questionCount", (int) v[0]);
                    row.addProperty("questionPoint", v[1] - v[2]);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Float.compare(b.get("questionPoint").getAsFloat(), a.get("questionPoint").getAsFloat()));
            JsonArray data = new JsonArray();
            for (int i = 0; i < Math.min(10, rows.size()); i++) {
                data.add(rows.get(i));
            }
            return StubServer.ok(data);
        });
        s.route("selfDetection/getSelfDetectionInfo", request -> {
            // The question-bank questions of the subject on the knowledge points asked for.
            int subjectId = request.num("subjectId", 0);
            List<String> codes = new ArrayList<>();
            if (request.body.has("knowledgeListParams") && request.body.get("knowledgeListParams").isJsonArray()) {
                for (JsonElement e : request.body.getAsJsonArray("knowledgeListParams")) {
                    JsonObject point = e.getAsJsonObject();
                    if (point.has("knowledgeCode")) {
                        codes.add(point.get("knowledgeCode").getAsString());
                    }
                }
            }
            if (codes.isEmpty()) {
                return StubServer.fail("请选择知识点");
            }
            JsonArray data = new JsonArray();
            for (JsonElement e : s.table("questionBank")) {
                JsonObject bank = e.getAsJsonObject();
                if (bank.get("subjectId").getAsInt() == subjectId && codes.contains(bank.get("knowledgeCode").getAsString())) {
                    JsonObject q = bank.deepCopy();
                    q.addProperty("knowledgeName", ExamApi.knowledgeName(s, bank.get("knowledgeCode").getAsString()));
                    data.add(q);
                }
            }
            return StubServer.ok(data);
        });
        s.route("parentTestAssembly/pushParentTestAssembly", request -> {
            JsonObject parent = s.parent(request);
            String studentNo = request.str("studentNo");
            if (parent == null || studentNo == null || !parent.getAsJsonArray("children").contains(new JsonPrimitive(studentNo))) {
                return StubServer.fail("无权为该学生布置试卷");
            }
            String title = request.str("paperTitle");
            JsonArray info = request.body.has("testAssemblyInfoList") && request.body.get("testAssemblyInfoList").isJsonArray()
                    ? request.body.getAsJsonArray("testAssemblyInfoList") : new JsonArray();
            if (title == null || title.trim().isEmpty() || info.size() == 0) {
                return StubServer.fail("试卷名称和题目不能为空");
            }
            JsonArray ids = new JsonArray();
            for (JsonElement e : info) {
                String id = e.getAsJsonObject().get("questionBankId").getAsString();
                if (s.find("questionBank", "questionBankId", id) == null) {
                    return StubServer.fail("题目不存在");
                }
                ids.add(id);
            }
            int n = s.table("parentPaperPushes").size() + 1;
            while (s.find("parentPapers", "paperId", String.format("P%03d", n)) != null) {
                n++;
            }
            JsonObject paper = new JsonObject();
            paper.addProperty("paperId", String.format("P%03d", n));
            paper.addProperty("paperTitle", title.trim());
            paper.addProperty("subjectId", request.num("subjectId", 0));
            paper.add("questions", ids);
            s.table("parentPapers").add(paper);
            JsonObject push = new JsonObject();
            push.addProperty("parentPaperPushId", String.format("PP%03d", n));
            push.addProperty("paperId", paper.get("paperId").getAsString());
            push.addProperty("studentNo", studentNo);
            push.addProperty("paperType", request.str("paperType") == null ? "1" : request.str("paperType"));
            push.addProperty("paperStatus", 0);
            push.addProperty("daysAgo", 0);
            s.table("parentPaperPushes").add(push);
            return StubServer.ok(null);
        });
    }

    /** The day a paper was set, "yyyy-MM-dd". */
    static String day(JsonObject push) {
        return LocalDate.now().minusDays(push.get("daysAgo").getAsInt()).toString();
    }
}
