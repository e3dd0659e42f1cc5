/*
 * Stand-in server: past exams and their reports (examScoreHistory/*, subjectsReport/*,
 * examQuestionAnalysis/*, scoreReport/*). Everything is worked out from the tables "exams",
 * "examQuestions" (full marks, difficulty, type and knowledge point of each question) and
 * "examScores" (each student's points per question): totals, class and grade averages, ranks
 * and scoring rates. (subjectsReport/getClassAndGradeTotleNum, which the reports also call, is
 * answered by ReportApi.)
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ExamApi {

    static final String ALL = "综合";

    static void register(final StubServer s) {
        s.route("examScoreHistory/selectExamHistoryInfo", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            JsonArray rows = new JsonArray();
            List<JsonObject> exams = examsOf(s, student);
            Collections.reverse(exams);
            for (JsonObject exam : exams) {
                JsonObject row = new JsonObject();
                row.addProperty("examName", exam.get("examName").getAsString());
                row.addProperty("examTime", examTime(exam));
                row.addProperty("examScore", total(s, exam, no(student)));
                row.addProperty("examCode", exam.get("examCode").getAsString());
                rows.add(row);
            }
            int[] page = request.page();
            return StubServer.ok(StubServer.page(rows, page[0], page[1]));
        });
        s.route("subjectsReport/getExamSubjectName", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            JsonArray tabs = new JsonArray();
            tabs.add(subject(0, ALL));
            for (JsonElement id : c.exam.getAsJsonArray("subjects")) {
                tabs.add(subject(id.getAsInt(), subjectName(s, id.getAsInt())));
            }
            return StubServer.ok(tabs);
        });
        s.route("subjectsReport/getAllScoreList", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            List<JsonObject> classmates = sat(s, c.exam, group(s, c.student, true));
            float classTotal = 0;
            for (JsonObject mate : classmates) {
                classTotal += total(s, c.exam, no(mate));
            }
            JsonArray rows = new JsonArray();
            for (int subjectId : subjects(c.exam)) {
                JsonObject row = new JsonObject();
                row.addProperty("subjectName", subjectName(s, subjectId));
                row.addProperty("subjectScores", score(s, c.exam, subjectId, no(c.student)));
                row.addProperty("examScore", full(s, c.exam, subjectId));
                row.addProperty("classAverageScore", average(s, c.exam, subjectId, classmates));
                row.addProperty("allAvgScore", round(classTotal / classmates.size()));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("subjectsReport/getProgressInfo", request -> {
            Ctx c = ctx(s, request, "studentNo");
            return c.error != null ? c.error : StubServer.ok(progress(s, c, 0));
        });
        s.route("subjectsReport/getOneSubjectInfo", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            int subjectId = request.num("subjectId", 0);
            JsonObject data = progress(s, c, subjectId);
            data.addProperty("subjectScore", score(s, c.exam, subjectId, no(c.student)));
            data.addProperty("fullScore", full(s, c.exam, subjectId));
            data.addProperty("classAverageScore", average(s, c.exam, subjectId, group(s, c.student, true)));
            data.addProperty("gradeAverageScore", average(s, c.exam, subjectId, group(s, c.student, false)));
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getScoreAverage", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            int subjectId = request.num("subjectId", 0);
            String[][] parts = {{"易", "Easy"}, {"中", "Mid"}, {"难", "Hard"}};
            JsonObject data = new JsonObject();
            for (String[] part : parts) {
                float all = 0;
                float mine = 0;
                for (int sid : subjects(c.exam)) {
                    if (subjectId != 0 && sid != subjectId) {
                        continue;
                    }
                    List<JsonObject> questions = questions(s, c.exam, sid);
                    int[] points = points(s, c.exam, sid, no(c.student));
                    for (int i = 0; i < questions.size(); i++) {
                        if (questions.get(i).get("difficulty").getAsString().equals(part[0])) {
                            all += questions.get(i).get("score").getAsFloat();
                            mine += points == null ? 0 : points[i];
                        }
                    }
                }
                data.addProperty("all" + part[1] + "Score", all);
                data.addProperty("my" + part[1] + "Score", mine);
            }
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getMyScore", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            JsonArray list = new JsonArray();
            for (int subjectId : subjects(c.exam)) {
                JsonObject row = new JsonObject();
                row.addProperty("subjectName", subjectName(s, subjectId));
                row.addProperty("examScore", score(s, c.exam, subjectId, no(c.student)));
                row.addProperty("classAverageScore", average(s, c.exam, subjectId, group(s, c.student, true)));
                row.addProperty("gradeAverageScore", average(s, c.exam, subjectId, group(s, c.student, false)));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("getMyScoreList", list);
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getRateValueInfoList", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            JsonArray names = new JsonArray();
            JsonArray rates = new JsonArray();
            for (int subjectId : subjects(c.exam)) {
                float rate = score(s, c.exam, subjectId, no(c.student)) / full(s, c.exam, subjectId);
                names.add(subjectName(s, subjectId));
                rates.add(rate >= 0.85f ? "优秀" : rate >= 0.75f ? "良好" : rate >= 0.6f ? "及格" : "不及格");
            }
            JsonObject data = new JsonObject();
            data.add("subjectNameList", names);
            data.add("rateValueList", rates);
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getGradeScoreAvg", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            JsonArray names = new JsonArray();
            JsonArray ratios = new JsonArray();
            for (int subjectId : subjects(c.exam)) {
                names.add(subjectName(s, subjectId));
                ratios.add(round(score(s, c.exam, subjectId, no(c.student)) / average(s, c.exam, subjectId, group(s, c.student, false))));
            }
            JsonObject data = new JsonObject();
            data.add("subjectNameList", names);
            data.add("gradeScoreAvgLt", ratios);
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getSubjectScoringRate", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            int subjectId = request.num("subjectId", 0);
            JsonArray titles = new JsonArray();
            JsonArray mine = new JsonArray();
            JsonArray classRates = new JsonArray();
            JsonArray gradeRates = new JsonArray();
            List<JsonObject> questions = questions(s, c.exam, subjectId);
            for (int i = 0; i < questions.size(); i++) {
                titles.add("第" + questions.get(i).get("questionNum").getAsString() + "题");
                mine.add(questionRate(s, c.exam, subjectId, i, Collections.singletonList(c.student)));
                classRates.add(questionRate(s, c.exam, subjectId, i, group(s, c.student, true)));
                gradeRates.add(questionRate(s, c.exam, subjectId, i, group(s, c.student, false)));
            }
            JsonObject data = new JsonObject();
            data.add("titleNumName", titles);
            data.add("myScoreingRate", mine);
            data.add("classTitltAvgList", classRates);
            data.add("gradeTitltAvgList", gradeRates);
            return StubServer.ok(data);
        });
        s.route("subjectsReport/getWeChatKnowledgePointWarning", request -> warnings(s, request));
        s.route("subjectsReport/getExamNameList", request -> {
            JsonObject student = s.find("students", "studentNo", request.str("studentNo"));
            if (student == null) {
                return StubServer.fail("学生不存在");
            }
            int subjectId = request.num("subjectId", 0);
            JsonArray rows = new JsonArray();
            for (JsonObject exam : examsOf(s, student)) {
                if (subjectId != 0 && !subjects(exam).contains(subjectId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("examCode", exam.get("examCode").getAsString());
                row.addProperty("examName", exam.get("examName").getAsString());
                row.addProperty("examTime", date(exam).toString());
                row.addProperty("score", score(s, exam, subjectId, no(student)));
                row.addProperty("fullScore", full(s, exam, subjectId));
                row.addProperty("classRank", rank(s, exam, subjectId, student, group(s, student, true)));
                row.addProperty("gradeRank", rank(s, exam, subjectId, student, group(s, student, false)));
                row.addProperty("gradeStudentNumber", group(s, student, false).size());
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("subjectsReport/getExamSubjectSubsection", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            int subjectId = request.num("subjectId", 0);
            List<JsonObject> questions = questions(s, c.exam, subjectId);
            Map<String, List<Integer>> types = new LinkedHashMap<>();
            for (int i = 0; i < questions.size(); i++) {
                types.computeIfAbsent(questions.get(i).get("questionType").getAsString(), k -> new ArrayList<>()).add(i);
            }
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, List<Integer>> type : types.entrySet()) {
                JsonObject row = new JsonObject();
                float fullScore = 0;
                for (int i : type.getValue()) {
                    fullScore += questions.get(i).get("score").getAsFloat();
                }
                row.addProperty("subsectionName", type.getKey());
                row.addProperty("myScore", sum(points(s, c.exam, subjectId, no(c.student)), type.getValue()));
                row.addProperty("fullScore", fullScore);
                row.addProperty("classAverageScore", partAverage(s, c.exam, subjectId, type.getValue(), group(s, c.student, true)));
                row.addProperty("gradeAverageScore", partAverage(s, c.exam, subjectId, type.getValue(), group(s, c.student, false)));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("subjectsReport/getTermNodus", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            // Every exam of the child up to this one: the knowledge points where points were lost.
            int subjectId = request.num("subjectId", 0);
            List<JsonObject> exams = new ArrayList<>();
            for (JsonObject exam : examsOf(s, c.student)) {
                exams.add(exam);
                if (exam == c.exam) {
                    break;
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, float[]> e : knowledge(s, exams, subjectId, c.student).entrySet()) {
                float[] v = e.getValue();
                if (v[1] > v[2]) {
                    JsonObject row = new JsonObject();
                    row.addProperty("knowledgeName", knowledgeName(s, e.getKey()));
                    row.addProperty("lostScore", v[1] - v[2]);
                    row.addProperty("totalScore", v[1]);
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Float.compare(b.get("lostScore").getAsFloat(), a.get("lostScore").getAsFloat()));
            JsonArray top = new JsonArray();
            for (int i = 0; i < Math.min(10, rows.size()); i++) {
                top.add(rows.get(i));
            }
            return StubServer.ok(top);
        });
        s.route("subjectsReport/getKnowWellKnowledgePoint", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            int subjectId = request.num("subjectId", 0);
            List<JsonObject> exam = Collections.singletonList(c.exam);
            Map<String, float[]> mine = knowledge(s, exam, subjectId, c.student);
            JsonArray master = new JsonArray();
            JsonArray unmaster = new JsonArray();
            for (Map.Entry<String, float[]> e : mine.entrySet()) {
                float got = 0;
                float all = 0;
                for (JsonObject mate : group(s, c.student, true)) {
                    float[] v = knowledge(s, exam, subjectId, mate).get(e.getKey());
                    if (v != null) {
                        all += v[1];
                        got += v[2];
                    }
                }
                float myRate = round(100 * e.getValue()[2] / e.getValue()[1]);
                JsonObject row = new JsonObject();
                row.addProperty("knowledgeName", knowledgeName(s, e.getKey()));
                row.addProperty("myScoreRate", myRate);
                row.addProperty("classScoreRate", round(100 * got / all));
                (myRate >= 80 ? master : unmaster).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("masterList", master);
            data.add("unmasterList", unmaster);
            return StubServer.ok(data);
        });
        s.route("examQuestionAnalysis/getCountExamQuestionsContentByStudent", request -> {
            Ctx c = ctx(s, request, "studentId");
            if (c.error != null) {
                return c.error;
            }
            int count = 0;
            for (JsonObject q : questions(s, c.exam, request.num("subjectId", 0))) {
                if (q.has("questionContent")) {
                    count++;
                }
            }
            return StubServer.ok(count);
        });
        s.route("examQuestionAnalysis/getExamQuestionAnalysisNew", request -> analysis(s, request, true));
        s.route("examQuestionAnalysis/getExamQuestionAnalysisN", request -> analysis(s, request, false));
        s.route("scoreReport/getExamSubjectPaperPicPath", request -> {
            Ctx c = ctx(s, request, "studentNo");
            if (c.error != null) {
                return c.error;
            }
            JsonArray rows = new JsonArray();
            for (int subjectId : subjects(c.exam)) {
                JsonObject row = new JsonObject();
                row.addProperty("ksh", Integer.parseInt(no(c.student)));
                row.addProperty("xkdm", String.valueOf(subjectId));
                row.addProperty("bjpm", rank(s, c.exam, subjectId, c.student, group(s, c.student, true)));
                row.addProperty("njpm", rank(s, c.exam, subjectId, c.student, group(s, c.student, false)));
                row.addProperty("xkmc", subjectName(s, subjectId));
                row.addProperty("kskmfs", text(score(s, c.exam, subjectId, no(c.student))));
                row.addProperty("paperPicPath", StubServer.fileUrl(request, "exam/paper_"
                        + c.exam.get("examCode").getAsString() + "_" + subjectId + ".png"));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
    }

    /** The student and the exam a request names; error is set when either is unknown. */
    static class Ctx {
        JsonObject student;
        JsonObject exam;
        JsonObject error;
    }

    static Ctx ctx(StubServer s, StubServer.Request request, String studentField) {
        Ctx c = new Ctx();
        c.student = s.find("students", "studentNo", request.str(studentField));
        c.exam = s.find("exams", "examCode", String.valueOf(request.num("examId", 0)));
        if (c.student == null) {
            c.error = StubServer.fail("学生不存在");
        } else if (c.exam == null || points(s, c.exam, subjects(c.exam).get(0), no(c.student)) == null) {
            c.error = StubServer.fail("没有这次考试的成绩");
        }
        return c;
    }

    static String no(JsonObject student) {
        return student.get("studentNo").getAsString();
    }

    static JsonObject subject(int id, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("subjectId", id);
        row.addProperty("subjectName", name);
        return row;
    }

    static String subjectName(StubServer s, int subjectId) {
        return s.find("subjects", "subjectId", String.valueOf(subjectId)).get("subjectName").getAsString();
    }

    static String knowledgeName(StubServer s, String code) {
        return s.find("knowledgePoints", "knowledgeCode", code).get("knowledgeName").getAsString();
    }

    static LocalDate date(JsonObject exam) {
        return LocalDate.now().minusDays(exam.get("daysAgo").getAsInt());
    }

    static long examTime(JsonObject exam) {
        return date(exam).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static List<Integer> subjects(JsonObject exam) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : exam.getAsJsonArray("subjects")) {
            ids.add(id.getAsInt());
        }
        return ids;
    }

    /** The student's exams (those with the student's scores), oldest first. */
    static List<JsonObject> examsOf(StubServer s, JsonObject student) {
        List<JsonObject> exams = new ArrayList<>();
        for (JsonElement e : s.table("exams")) {
            JsonObject exam = e.getAsJsonObject();
            if (points(s, exam, subjects(exam).get(0), no(student)) != null) {
                exams.add(exam);
            }
        }
        exams.sort((a, b) -> b.get("daysAgo").getAsInt() - a.get("daysAgo").getAsInt());
        return exams;
    }

    /** The student's class (sameClass) or grade of the same school, the student included. */
    static List<JsonObject> group(StubServer s, JsonObject student, boolean sameClass) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("students")) {
            JsonObject other = e.getAsJsonObject();
            boolean same = sameClass ? other.get("classId").getAsString().equals(student.get("classId").getAsString())
                    : other.get("schoolId").getAsString().equals(student.get("schoolId").getAsString())
                    && other.get("gradeId").getAsInt() == student.get("gradeId").getAsInt();
            if (same) {
                rows.add(other);
            }
        }
        return rows;
    }

    static List<JsonObject> questions(StubServer s, JsonObject exam, int subjectId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.where("examQuestions", "examCode", exam.get("examCode").getAsString())) {
            if (e.getAsJsonObject().get("subjectId").getAsInt() == subjectId) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The student's row of scores for one subject of an exam, or null. */
    static JsonObject scoreRow(StubServer s, JsonObject exam, int subjectId, String studentNo) {
        for (JsonElement e : s.where("examScores", "studentNo", studentNo)) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("examCode").getAsInt() == exam.get("examCode").getAsInt() && row.get("subjectId").getAsInt() == subjectId) {
                return row;
            }
        }
        return null;
    }

    static int[] points(StubServer s, JsonObject exam, int subjectId, String studentNo) {
        JsonObject row = scoreRow(s, exam, subjectId, studentNo);
        if (row == null) {
            return null;
        }
        JsonArray array = row.getAsJsonArray("points");
        int[] points = new int[array.size()];
        for (int i = 0; i < points.length; i++) {
            points[i] = array.get(i).getAsInt();
        }
        return points;
    }

    static float sum(int[] points, List<Integer> indexes) {
        float sum = 0;
        for (int i : indexes) {
            sum += points == null ? 0 : points[i];
        }
        return sum;
    }

    /** The student's score in one subject, or the total of the exam when subjectId is 0. */
    static float score(StubServer s, JsonObject exam, int subjectId, String studentNo) {
        if (subjectId == 0) {
            return total(s, exam, studentNo);
        }
        int[] points = points(s, exam, subjectId, studentNo);
        float sum = 0;
        if (points != null) {
            for (int p : points) {
                sum += p;
            }
        }
        return sum;
    }

    static float total(StubServer s, JsonObject exam, String studentNo) {
        float sum = 0;
        for (int subjectId : subjects(exam)) {
            sum += score(s, exam, subjectId, studentNo);
        }
        return sum;
    }

    static float full(StubServer s, JsonObject exam, int subjectId) {
        float sum = 0;
        for (int sid : subjects(exam)) {
            if (subjectId == 0 || sid == subjectId) {
                for (JsonObject q : questions(s, exam, sid)) {
                    sum += q.get("score").getAsFloat();
                }
            }
        }
        return sum;
    }

    /** Those of the group who sat the exam. */
    static List<JsonObject> sat(StubServer s, JsonObject exam, List<JsonObject> group) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : group) {
            if (points(s, exam, subjects(exam).get(0), no(student)) != null) {
                rows.add(student);
            }
        }
        return rows;
    }

    static float average(StubServer s, JsonObject exam, int subjectId, List<JsonObject> group) {
        List<JsonObject> sat = sat(s, exam, group);
        float sum = 0;
        for (JsonObject student : sat) {
            sum += score(s, exam, subjectId, no(student));
        }
        return sat.isEmpty() ? 0 : round(sum / sat.size());
    }

    static float partAverage(StubServer s, JsonObject exam, int subjectId, List<Integer> indexes, List<JsonObject> group) {
        List<JsonObject> sat = sat(s, exam, group);
        float sum = 0;
        for (JsonObject student : sat) {
            sum += sum(points(s, exam, subjectId, no(student)), indexes);
        }
        return sat.isEmpty() ? 0 : round(sum / sat.size());
    }

    /** 1 + the number of the group who scored more. */
    static int rank(StubServer s, JsonObject exam, int subjectId, JsonObject student, List<JsonObject> group) {
        float mine = score(s, exam, subjectId, no(student));
        int rank = 1;
        for (JsonObject other : sat(s, exam, group)) {
            if (score(s, exam, subjectId, no(other)) > mine) {
                rank++;
            }
        }
        return rank;
    }

    /** The group's average scoring rate on one question, in percent. */
    static float questionRate(StubServer s, JsonObject exam, int subjectId, int index, List<JsonObject> group) {
        float full = questions(s, exam, subjectId).get(index).get("score").getAsFloat();
        List<JsonObject> sat = sat(s, exam, group);
        float sum = 0;
        for (JsonObject student : sat) {
            sum += points(s, exam, subjectId, no(student))[index];
        }
        return sat.isEmpty() ? 0 : round(100 * sum / sat.size() / full);
    }

    /** The exams up to this one with the student's class and grade ranks (total or one subject). */
    static JsonObject progress(StubServer s, Ctx c, int subjectId) {
        JsonArray names = new JsonArray();
        JsonArray classRanks = new JsonArray();
        JsonArray gradeRanks = new JsonArray();
        for (JsonObject exam : examsOf(s, c.student)) {
            if (subjectId != 0 && !subjects(exam).contains(subjectId)) {
                continue;
            }
            names.add(exam.get("examName").getAsString());
            classRanks.add(rank(s, exam, subjectId, c.student, group(s, c.student, true)));
            gradeRanks.add(rank(s, exam, subjectId, c.student, group(s, c.student, false)));
            if (exam == c.exam) {
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.add("examNameList", names);
        JsonArray classList = new JsonArray();
        classList.add(classRanks);
        JsonArray gradeList = new JsonArray();
        gradeList.add(gradeRanks);
        data.add("classRankingList", classList);
        data.add("gradeRankingList", gradeList);
        return data;
    }

    /**
     * Per knowledge point of the subject over the exams: [questions with points lost, full marks,
     * points got], in the order of the questions.
     */
    static Map<String, float[]> knowledge(StubServer s, List<JsonObject> exams, int subjectId, JsonObject student) {
        Map<String, float[]> map = new LinkedHashMap<>();
        for (JsonObject exam : exams) {
            int[] points = points(s, exam, subjectId, no(student));
            if (points == null) {
                continue;
            }
            List<JsonObject> questions = questions(s, exam, subjectId);
            for (int i = 0; i < questions.size(); i++) {
                float full = questions.get(i).get("score").getAsFloat();
                float[] v = map.computeIfAbsent(questions.get(i).get("knowledgeCode").getAsString(), k -> new float[3]);
                v[0] += points[i] < full ? 1 : 0;
                v[1] += full;
                v[2] += points[i];
            }
        }
        return map;
    }

    /**
     * The knowledge points of a subject where the child lost points, over the exams in the
     * period or in one exam (examId not 0), most points lost first.
     */
    static Object warnings(StubServer s, StubServer.Request request) {
        JsonObject student = s.find("students", "studentNo", request.str("studentNumber"));
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        int subjectId = request.num("subjectId", 0);
        int examId = request.num("examId", 0);
        String start = request.str("startTime");
        String end = request.str("endTime");
        List<JsonObject> exams = new ArrayList<>();
        for (JsonObject exam : examsOf(s, student)) {
            String day = date(exam).toString();
            boolean inPeriod = (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
            if (examId != 0 ? exam.get("examCode").getAsInt() == examId : inPeriod) {
                exams.add(exam);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, float[]> e : knowledge(s, exams, subjectId, student).entrySet()) {
            float[] mine = e.getValue();
            if (mine[0] == 0) {
                continue;
            }
            float classGot = 0;
            float classAll = 0;
            for (JsonObject mate : group(s, student, true)) {
                float[] v = knowledge(s, exams, subjectId, mate).get(e.getKey());
                if (v != null) {
                    classAll += v[1];
                    classGot += v[2];
                }
            }
            float gradeGot = 0;
            float gradeAll = 0;
            for (JsonObject mate : group(s, student, false)) {
                float[] v = knowledge(s, exams, subjectId, mate).get(e.getKey());
                if (v != null) {
                    gradeAll += v[1];
                    gradeGot += v[2];
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("zsdmc", knowledgeName(s, e.getKey()));
            row.addProperty("lostPointsCount", (int) mine[0]);
            row.addProperty("totalScore", mine[1]);
            row.addProperty("lostPointsTotalScore", mine[1] - mine[2]);
            row.addProperty("myScoreRateing", round(mine[2] / mine[1]));
            row.addProperty("classKnowledgeScoringRate", round(100 * classGot / classAll));
            row.addProperty("difficultyDegree", round(gradeGot / gradeAll));
            rows.add(row);
        }
        rows.sort((a, b) -> Float.compare(b.get("lostPointsTotalScore").getAsFloat(), a.get("lostPointsTotalScore").getAsFloat()));
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(row);
        }
        return StubServer.ok(data);
    }

    /** Question by question: full marks, the child's points and answer, class and grade rates. */
    static Object analysis(StubServer s, StubServer.Request request, boolean withContent) {
        Ctx c = ctx(s, request, "studentId");
        if (c.error != null) {
            return c.error;
        }
        int subjectId = request.num("subjectId", 0);
        List<JsonObject> questions = questions(s, c.exam, subjectId);
        JsonObject row = scoreRow(s, c.exam, subjectId, no(c.student));
        JsonArray data = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("questionNum", q.get("questionNum").getAsString());
            float full = q.get("score").getAsFloat();
            float got = row == null ? 0 : row.getAsJsonArray("points").get(i).getAsFloat();
            if (withContent) {
                item.addProperty("questionSco", full);
                item.addProperty("studentScore", got);
                item.addProperty("questionContent", q.has("questionContent") ? q.get("questionContent").getAsString() : "");
                item.addProperty("questionAnalysis", q.has("questionAnalysis") ? q.get("questionAnalysis").getAsString() : "");
                item.add("optionsInfoWithBLOBs", q.has("options") ? q.get("options") : new JsonArray());
                JsonArray knowledge = new JsonArray();
                JsonObject point = new JsonObject();
                point.addProperty("knowledgeCode", q.get("knowledgeCode").getAsString());
                point.addProperty("knowledgeName", knowledgeName(s, q.get("knowledgeCode").getAsString()));
                knowledge.add(point);
                item.add("knowledgeList", knowledge);
                item.addProperty("subjectId", subjectId);
            } else {
                item.addProperty("questionSco", text(full));
                item.addProperty("studentScore", text(got));
            }
            item.addProperty("studentAnwser", row == null ? "" : row.getAsJsonArray("answers").get(i).getAsString());
            item.addProperty("classScoreSumRating", questionRate(s, c.exam, subjectId, i, group(s, c.student, true)));
            item.addProperty("gradeScoreSumRating", questionRate(s, c.exam, subjectId, i, group(s, c.student, false)));
            data.add(item);
        }
        return StubServer.ok(data);
    }

    /** A score as text, without ".0" for whole points ("18", "7.5"). */
    static String text(float value) {
        return value == Math.floor(value) ? String.valueOf((int) value) : String.valueOf(value);
    }

    /** Two decimals. */
    static float round(float value) {
        return Math.round(value * 100) / 100f;
    }
}
