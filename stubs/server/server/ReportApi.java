/*
 * Stand-in server: homework reports (useDis 0), synchronous-classroom reports (useDis 1) and
 * interactive practices. Everything is worked out from the tables reportHomeworks (with their
 * questions), reportAnswers (each student's answers and time), reportRemarks, reportPractices and
 * reportPracticeAnswers: scores from the right answers, averages and ranks over the class (same
 * classId) or grade (same school and grade), knowledge-point rates from the questions' knowledge
 * names. Dates are kept as "daysAgo", so the ranges of the app always find the same rows.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ReportApi {

    private final StubServer s;

    private ReportApi(StubServer s) {
        this.s = s;
    }

    static void register(final StubServer s) {
        ReportApi api = new ReportApi(s);
        s.route("testReportWechat/getTestReportList", api::reportList);
        s.route("testReportWechat/getTestScoreInfo", api::scoreInfo);
        s.route("testReportWechat/getHomeworkKnowledgeInfo", api::knowledgeInfo);
        s.route("subjectsReport/getClassAndGradeTotleNum", api::classAndGradeNum);
        s.route("correct/getHomeworkStudentScore", api::studentScore);
        s.route("correct/getHomeworkRemark", api::remark);
        s.route("correct/getHomeworkClassRank", api::classRank);
        s.route("correct/getHomeworkDetail", api::homeworkDetail);
        s.route("correct/getItemAnswerDetail", api::itemAnswerDetail);
        s.route("testReport/getLittleTestReportList", api::practiceList);
        s.route("testReport/getTestReportQue", api::practiceQuestions);
        s.route("testReportWechat/getTestReportDetailForStudent", api::practiceDetailForStudent);
        s.route("testReport/getTestReportQueAnswer", api::practiceClassAnswers);
    }

    // ---- endpoints ----

    /** Reports of a student's subject in a date range, newest first; paged when pageQuery is sent. */
    private Object reportList(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject hw : homeworks(student, r, true)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", hw.get("id").getAsInt());
            row.addProperty("reportName", hw.get("title").getAsString());
            row.addProperty("subjectId", hw.get("subjectId").getAsInt());
            row.addProperty("sendTime", millis(hw));
            row.addProperty("answerPublicTime", millis(hw));
            row.addProperty("homeworkType", hw.get("homeworkType").getAsInt());
            JsonObject answer = answer(hw, sno(student));
            row.add("totalScore", num(answer == null ? 0 : score(hw, answer)));
            rows.add(row);
        }
        return pageOrAll(r, rows);
    }

    /** Score, class rank and grade rank of each answered report in the range, oldest first. */
    private Object scoreInfo(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        List<JsonObject> list = homeworks(student, r, true);
        JsonArray rows = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject hw = list.get(i);
            JsonObject answer = answer(hw, sno(student));
            if (answer == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", hw.get("id").getAsInt());
            row.addProperty("reportName", hw.get("title").getAsString());
            row.add("totalScore", num(score(hw, answer)));
            row.addProperty("classRank", rank(hw, student, "classId"));
            row.addProperty("totalRank", rank(hw, student, null));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /**
     * Knowledge points of one report (id) or of the answered reports in the range: the child's
     * lost questions and scores, the child's and the class's score rates in percent, and the
     * difficulty (the grade's score rate, 0..1).
     */
    private Object knowledgeInfo(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        List<JsonObject> selected = new ArrayList<>();
        int id = r.num("id", 0);
        if (id != 0) {
            JsonObject hw = s.find("reportHomeworks", "id", String.valueOf(id));
            if (hw != null) {
                selected.add(hw);
            }
        } else {
            selected.addAll(homeworks(student, r, true));
        }
        Map<String, double[]> points = new LinkedHashMap<>();
        // per point: total, mine, lostQue, classGot, classFull, gradeGot, gradeFull
        for (JsonObject hw : selected) {
            JsonObject mine = answer(hw, sno(student));
            if (mine == null) {
                continue;
            }
            JsonArray questions = hw.getAsJsonArray("questions");
            for (int q = 0; q < questions.size(); q++) {
                JsonObject question = questions.get(q).getAsJsonObject();
                double mark = question.get("fullMark").getAsDouble();
                double[] p = points.computeIfAbsent(question.get("knowledgeName").getAsString(), k -> new double[7]);
                p[0] += mark;
                double got = questionScore(question, answerAt(mine, q));
                p[1] += got;
                p[2] += got < mark ? 1 : 0;
                for (JsonObject other : answers(hw)) {
                    JsonObject otherStudent = s.find("students", "studentNo", other.get("studentNo").getAsString());
                    if (!same(otherStudent, student, null)) {
                        continue;
                    }
                    double otherGot = questionScore(question, answerAt(other, q));
                    p[5] += otherGot;
                    p[6] += mark;
                    if (same(otherStudent, student, "classId")) {
                        p[3] += otherGot;
                        p[4] += mark;
                    }
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, double[]> e : points.entrySet()) {
            double[] p = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("knowledgeName", e.getKey());
            row.addProperty("lostQueNum", (int) p[2]);
            row.add("lostScore", num(p[0] - p[1]));
            row.add("totalScore", num(p[0]));
            row.addProperty("personalScoreRate", Math.round(p[1] * 100 / p[0]));
            row.addProperty("classScoreRate", Math.round(p[3] * 100 / p[4]));
            row.addProperty("difficultyDegree", Math.round(p[5] * 100 / p[6]) / 100.0);
            rows.add(row);
        }
        return pageOrAll(r, rows);
    }

    /** The page that pageQuery asks for, or every row under "list" when the request sends none. */
    private static Object pageOrAll(StubServer.Request r, JsonArray rows) {
        if (!r.body.has("pageQuery")) {
            JsonObject all = new JsonObject();
            all.add("list", rows);
            return StubServer.ok(all);
        }
        int[] page = r.page();
        return StubServer.ok(StubServer.page(rows, page[0], page[1]));
    }

    private Object classAndGradeNum(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("classStudentNumber", classmates(student, "classId").size());
        data.addProperty("gradeStudentNumber", classmates(student, null).size());
        return StubServer.ok(data);
    }

    /** The child's score and time against the class's average. */
    private Object studentScore(StubServer.Request r) {
        JsonObject student = student(r);
        JsonObject hw = s.find("reportHomeworks", "id", r.str("homeworkId"));
        JsonObject mine = hw == null || student == null ? null : answer(hw, sno(student));
        if (mine == null) {
            return StubServer.fail("暂无成绩");
        }
        double sum = 0, time = 0;
        int n = 0;
        for (JsonObject other : answers(hw)) {
            if (same(s.find("students", "studentNo", other.get("studentNo").getAsString()), student, "classId")) {
                sum += score(hw, other);
                time += Double.parseDouble(other.get("spentTime").getAsString());
                n++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("studentTotalScore", text(score(hw, mine)));
        data.addProperty("fullMark", text(fullMark(hw)));
        data.addProperty("averageScore", text(Math.round(sum * 10 / n) / 10.0));
        data.addProperty("studentSpentTime", mine.get("spentTime").getAsString());
        data.addProperty("averageSpentTime", String.valueOf(Math.round(time / n)));
        return StubServer.ok(data);
    }

    private Object remark(StubServer.Request r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.where("reportRemarks", "homeworkId", r.str("homeworkId"))) {
            JsonObject remark = e.getAsJsonObject();
            if (remark.get("studentNo").getAsString().equals(r.str("studentId"))) {
                JsonObject row = new JsonObject();
                row.add("teacherComment", remark.get("teacherComment"));
                row.addProperty("picUrl", StubServer.fileUrl(r, remark.get("picUrl").getAsString()));
                rows.add(row);
            }
        }
        return StubServer.ok(rows);
    }

    /** The child's class rank in the last ten reports of the subject, oldest first. */
    private Object classRank(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        List<JsonObject> list = homeworks(student, r, false);
        JsonArray rows = new JsonArray();
        for (int i = Math.min(list.size(), 10) - 1; i >= 0; i--) {
            JsonObject hw = list.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("homeworkId", hw.get("id").getAsString());
            row.addProperty("homeworkTitle", hw.get("title").getAsString());
            row.addProperty("homeworkTime", date(hw).toString());
            row.addProperty("totalNum", classmates(student, "classId").size());
            row.addProperty("classRank", answer(hw, sno(student)) == null ? "" : String.valueOf(rank(hw, student, "classId")));
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** One row per question with the child's answer, score and whether it is right. */
    private Object homeworkDetail(StubServer.Request r) {
        JsonObject hw = s.find("reportHomeworks", "id", r.str("homeworkId"));
        if (hw == null) {
            return StubServer.fail("作业不存在");
        }
        JsonObject mine = r.str("studentId") == null ? null : answer(hw, r.str("studentId"));
        JsonArray items = new JsonArray();
        JsonArray questions = hw.getAsJsonArray("questions");
        int right = 0;
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = questions.get(q).getAsJsonObject();
            String answer = mine == null ? "" : answerAt(mine, q);
            double got = questionScore(question, answer);
            JsonObject item = new JsonObject();
            item.add("questionNo", question.get("questionNo"));
            item.add("questionTypeId", question.get("questionTypeId"));
            item.add("questionTypeName", question.get("questionTypeName"));
            item.add("questionCode", question.get("questionCode"));
            item.add("rightAnswer", question.get("rightAnswer"));
            item.add("fullMark", question.get("fullMark"));
            item.addProperty("studentAnswer", answer);
            item.add("studentScore", num(got));
            item.addProperty("currect", answer.isEmpty() ? "-1" : got > 0 ? "1" : "0");
            if (mine != null && mine.has("answerPicture") && mine.getAsJsonObject("answerPicture").has(question.get("questionNo").getAsString())) {
                item.addProperty("answerPicture", StubServer.fileUrl(r, mine.getAsJsonObject("answerPicture").get(question.get("questionNo").getAsString()).getAsString()));
            }
            right += got > 0 ? 1 : 0;
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("homeworkTitle", hw.get("title").getAsString());
        data.add("score", num(mine == null ? 0 : score(hw, mine)));
        data.add("fullMark", num(fullMark(hw)));
        data.addProperty("rightItemNum", right);
        data.addProperty("answerPublicTime", date(hw).toString());
        data.add("homeworkDetailItemList", items);
        return StubServer.ok(data);
    }

    /**
     * homeworktype 0 (answer card): the question pictures, comma-separated. Otherwise each
     * question's content, options, right answer and analysis; questionNum carries the question's
     * number, which is what the app matches against questionNo.
     */
    private Object itemAnswerDetail(StubServer.Request r) {
        JsonObject hw = s.find("reportHomeworks", "id", r.str("homeworkId"));
        if (hw == null) {
            return StubServer.fail("作业不存在");
        }
        if (r.num("homeworktype", hw.get("homeworkType").getAsInt()) == 0) {
            JsonObject data = new JsonObject();
            List<String> urls = new ArrayList<>();
            if (hw.has("questionImg")) {
                for (JsonElement e : hw.getAsJsonArray("questionImg")) {
                    urls.add(StubServer.fileUrl(r, e.getAsString()));
                }
            }
            data.addProperty("questions", String.join(",", urls));
            return StubServer.ok(data);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : hw.getAsJsonArray("questions")) {
            JsonObject question = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("questionNum", question.get("questionNo"));
            row.add("questionCode", question.get("questionCode"));
            row.add("questionTypeId", question.get("questionTypeId"));
            row.add("questionContent", question.get("questionContent"));
            row.add("questionAnalysis", question.get("questionAnalysis"));
            JsonObject info = new JsonObject();
            info.add("questionAnswer", question.get("rightAnswer"));
            if (question.has("options")) {
                JsonArray options = question.getAsJsonArray("options");
                for (int i = 0; i < options.size(); i++) {
                    info.add("option" + (char) ('A' + i), options.get(i));
                }
            }
            JsonArray infos = new JsonArray();
            infos.add(info);
            row.add("homeworkExerciseInfo", infos);
            rows.add(row);
        }
        return StubServer.ok(rows);
    }

    /** A student's practices of a subject in the range, newest first, with the share of right answers. */
    private Object practiceList(StubServer.Request r) {
        JsonObject student = student(r);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("reportPractices")) {
            JsonObject p = e.getAsJsonObject();
            if (assigned(p, student) && p.get("subjectId").getAsString().equals(r.str("subjectId")) && inRange(p, r)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt(p -> p.get("daysAgo").getAsInt()));
        JsonArray rows = new JsonArray();
        for (JsonObject p : list) {
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsInt());
            row.addProperty("reportName", p.get("title").getAsString());
            row.addProperty("sendTime", millis(p));
            JsonObject mine = practiceAnswer(p, sno(student));
            int right = 0;
            JsonArray questions = p.getAsJsonArray("questions");
            for (int q = 0; q < questions.size() && mine != null; q++) {
                right += practiceRight(questions.get(q).getAsJsonObject(), answerAt(mine, q)) ? 1 : 0;
            }
            row.addProperty("totalScore", mine == null ? "" : Math.round(right * 100.0 / questions.size()) + "%");
            rows.add(row);
        }
        int[] page = r.page();
        return StubServer.ok(StubServer.page(rows, page[0], page[1]));
    }

    private Object practiceQuestions(StubServer.Request r) {
        JsonObject p = s.find("reportPractices", "id", r.str("id"));
        if (p == null) {
            return StubServer.fail("练习不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", p.get("title").getAsString());
        JsonArray pictures = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("questionImg")) {
            pictures.add(StubServer.fileUrl(r, e.getAsString()));
        }
        data.add("questionImg", pictures);
        return StubServer.ok(data);
    }

    private Object practiceDetailForStudent(StubServer.Request r) {
        JsonObject p = s.find("reportPractices", "id", r.str("id"));
        if (p == null) {
            return StubServer.fail("练习不存在");
        }
        JsonObject mine = r.str("studentNo") == null ? null : practiceAnswer(p, r.str("studentNo"));
        JsonArray rows = new JsonArray();
        JsonArray questions = p.getAsJsonArray("questions");
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = questions.get(q).getAsJsonObject();
            String answer = mine == null ? "" : answerAt(mine, q);
            JsonObject row = new JsonObject();
            row.add("questionNo", question.get("questionNo"));
            row.add("questionTypeId", question.get("questionTypeId"));
            row.addProperty("questionMyAnswer", answer);
            row.add("questionRightAnswer", question.get("answer"));
            row.addProperty("questionCorrect", answer.isEmpty() ? "-1" : practiceRight(question, answer) ? "1" : "0");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", p.get("title").getAsString());
        data.add("questionList", rows);
        return StubServer.ok(data);
    }

    /** How many students of the practice chose each answer, per question. */
    private Object practiceClassAnswers(StubServer.Request r) {
        JsonObject p = s.find("reportPractices", "id", r.str("id"));
        if (p == null) {
            return StubServer.fail("练习不存在");
        }
        JsonArray all = s.where("reportPracticeAnswers", "practiceId", r.str("id"));
        JsonArray rows = new JsonArray();
        JsonArray questions = p.getAsJsonArray("questions");
        for (int q = 0; q < questions.size(); q++) {
            Map<String, Integer> counts = new java.util.TreeMap<>();
            for (JsonElement e : all) {
                String answer = answerAt(e.getAsJsonObject(), q);
                counts.merge(answer.isEmpty() ? "未作答" : answer, 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                list.add(c.getKey() + "：" + c.getValue() + "人");
            }
            JsonObject row = new JsonObject();
            row.add("questionNo", questions.get(q).getAsJsonObject().get("questionNo"));
            row.add("questionAnswerList", list);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("questionList", rows);
        return StubServer.ok(data);
    }

    // ---- data helpers ----

    /** The student named by studentNo or studentId. */
    private JsonObject student(StubServer.Request r) {
        String no = r.str("studentNo") != null ? r.str("studentNo") : r.str("studentId");
        return no == null ? null : s.find("students", "studentNo", no);
    }

    private static String sno(JsonObject student) {
        return student.get("studentNo").getAsString();
    }

    private static boolean assigned(JsonObject hw, JsonObject student) {
        return hw.get("schoolId").getAsString().equals(student.get("schoolId").getAsString())
                && hw.get("gradeId").getAsString().equals(student.get("gradeId").getAsString());
    }

    /**
     * The reports set for the student's grade, of the subject and kind (useDis, default 0) asked,
     * newest first; filtered by startTime/endTime when dated is true.
     */
    private List<JsonObject> homeworks(JsonObject student, StubServer.Request r, boolean dated) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("reportHomeworks")) {
            JsonObject hw = e.getAsJsonObject();
            if (assigned(hw, student)
                    && hw.get("subjectId").getAsString().equals(r.str("subjectId"))
                    && hw.get("useDis").getAsInt() == r.num("useDis", 0)
                    && (!dated || inRange(hw, r))) {
                list.add(hw);
            }
        }
        list.sort(Comparator.comparingInt(hw -> hw.get("daysAgo").getAsInt()));
        return list;
    }

    private static LocalDate date(JsonObject row) {
        return LocalDate.now().minusDays(row.get("daysAgo").getAsInt());
    }

    private static long millis(JsonObject row) {
        return date(row).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** startTime/endTime are "yyyy-MM-dd" (the app may send a day past the month's end); compared as text. */
    private static boolean inRange(JsonObject row, StubServer.Request r) {
        String day = date(row).toString();
        String start = r.str("startTime");
        String end = r.str("endTime");
        return (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
    }

    private List<JsonObject> answers(JsonObject hw) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.where("reportAnswers", "homeworkId", hw.get("id").getAsString())) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject answer(JsonObject hw, String studentNo) {
        for (JsonObject a : answers(hw)) {
            if (a.get("studentNo").getAsString().equals(studentNo)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject practiceAnswer(JsonObject p, String studentNo) {
        for (JsonElement e : s.where("reportPracticeAnswers", "practiceId", p.get("id").getAsString())) {
            if (e.getAsJsonObject().get("studentNo").getAsString().equals(studentNo)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String answerAt(JsonObject answerRow, int q) {
        JsonArray answers = answerRow.getAsJsonArray("answers");
        return q < answers.size() ? answers.get(q).getAsString() : "";
    }

    private static double questionScore(JsonObject question, String answer) {
        return !answer.isEmpty() && answer.equals(question.get("rightAnswer").getAsString()) ? question.get("fullMark").getAsDouble() : 0;
    }

    private static boolean practiceRight(JsonObject question, String answer) {
        return !answer.isEmpty() && answer.equals(question.get("answer").getAsString());
    }

    private static double score(JsonObject hw, JsonObject answerRow) {
        double sum = 0;
        JsonArray questions = hw.getAsJsonArray("questions");
        for (int q = 0; q < questions.size(); q++) {
            sum += questionScore(questions.get(q).getAsJsonObject(), answerAt(answerRow, q));
        }
        return sum;
    }

    private static double fullMark(JsonObject hw) {
        double sum = 0;
        for (JsonElement e : hw.getAsJsonArray("questions")) {
            sum += e.getAsJsonObject().get("fullMark").getAsDouble();
        }
        return sum;
    }

    /** Same school and grade, and same class when field is "classId". */
    private static boolean same(JsonObject other, JsonObject student, String field) {
        return other != null && assigned(student, other)
                && (field == null || other.get(field).getAsString().equals(student.get(field).getAsString()));
    }

    private List<JsonObject> classmates(JsonObject student, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("students")) {
            if (same(e.getAsJsonObject(), student, field)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** 1 + the number of class (or grade) mates who answered with a higher score. */
    private int rank(JsonObject hw, JsonObject student, String field) {
        double mine = score(hw, answer(hw, sno(student)));
        int rank = 1;
        for (JsonObject other : answers(hw)) {
            JsonObject otherStudent = s.find("students", "studentNo", other.get("studentNo").getAsString());
            if (same(otherStudent, student, field) && score(hw, other) > mine) {
                rank++;
            }
        }
        return rank;
    }

    /** A whole number without ".0". */
    private static JsonElement num(double d) {
        if (Double.isNaN(d)) {
            return JsonNull.INSTANCE;
        }
        JsonObject holder = new JsonObject();
        if (d == Math.floor(d)) {
            holder.addProperty("v", (long) d);
        } else {
            holder.addProperty("v", d);
        }
        return holder.get("v");
    }

    private static String text(double d) {
        return num(d).getAsString();
    }
}
