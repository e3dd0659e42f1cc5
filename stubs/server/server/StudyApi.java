/*
 * Stand-in server: individual study (learning and exercise statistics), the error book (wrong
 * questions, accuracy levels, consolidation papers) and studying with others (exam scores
 * compared with friends and random grade-mates). Dates are kept as "daysAgo" so the records stay
 * inside the app's relative periods (三个月 etc.).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

class StudyApi {

    static final String[] LEARN = {"coursewareRepository", "microcourseRepository", "courseware", "microcourse",
            "collectionCourseware", "collectionMicrocourse", "errorVideo"};
    static final String[] EXERCISE = {"selfDetection", "wrongQuestion", "wrongQuestionExercise", "parentSelfDetection",
            "parentWrong", "parentExpand"};

    static void register(final StubServer s) {
        s.route("learnAndExercise/getLearnStatistics", request -> statistics(s, request, "learnRecords", LEARN, "totalTime"));
        s.route("learnAndExercise/getExerciseStatistics", request -> statistics(s, request, "exerciseRecords", EXERCISE, "exerciseTotalTime"));
        s.route("errorbook/getErrorbookListNew", request -> wrongList(s, request, "exam"));
        s.route("errorbook/getErrorHomeworkList", request -> wrongList(s, request, "homework"));
        s.route("errorbook/getSeriousLevel", request -> StubServer.ok(s.where("seriousLevels", "flag", request.str("seriousLevelFlag"))));
        s.route("errorbook/getconsolidationExercises", request -> consolidation(s, request));
        s.route("studyWithFriend/selectMyScoreForPhone", request -> myScores(s, request));
        s.route("studyWithFriend/selectFriendCompareForPhone", request -> compare(s, request, false));
        s.route("studyWithFriend/selectRandomCompareForPhone", request -> compare(s, request, true));
    }

    // ---- statistics: the child's counts against the average of the class ----

    static Object statistics(StubServer s, StubServer.Request request, String table, String[] kinds, String timeField) {
        String studentNo = request.str("studentNo");
        if (studentNo == null || s.find("students", "studentNo", studentNo) == null) {
            return StubServer.fail("学生不存在");
        }
        String start = request.str("startTime");
        String end = request.str("endTime");
        JsonArray classmates = s.where("students", "classId", String.valueOf(request.num("classId", 0)));
        JsonObject row = new JsonObject();
        long[] mine = sums(s, table, kinds, studentNo, start, end);
        long[] cls = new long[kinds.length + 1];
        for (JsonElement e : classmates) {
            long[] one = sums(s, table, kinds, e.getAsJsonObject().get("studentNo").getAsString(), start, end);
            for (int i = 0; i < cls.length; i++) {
                cls[i] += one[i];
            }
        }
        for (int i = 0; i <= kinds.length; i++) {
            String name = i < kinds.length ? kinds[i] + "Timer" : timeField;
            long avg = classmates.size() == 0 ? 0 : Math.round((double) cls[i] / classmates.size());
            row.addProperty(name, String.valueOf(mine[i]));
            row.addProperty("class" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.valueOf(avg));
        }
        JsonArray data = new JsonArray();
        data.add(row);
        JsonObject answer = StubServer.ok(data);
        answer.add("validateErrorList", new JsonArray());
        return answer;
    }

    /** Sums of each kind and (last) of the seconds, over the student's records within the dates. */
    static long[] sums(StubServer s, String table, String[] kinds, String studentNo, String start, String end) {
        long[] sums = new long[kinds.length + 1];
        for (JsonElement e : s.where(table, "studentNo", studentNo)) {
            JsonObject r = e.getAsJsonObject();
            if (!inRange(r.get("daysAgo").getAsInt(), start, end)) {
                continue;
            }
            for (int i = 0; i < kinds.length; i++) {
                sums[i] += r.has(kinds[i]) ? r.get(kinds[i]).getAsLong() : 0;
            }
            sums[kinds.length] += r.get("seconds").getAsLong();
        }
        return sums;
    }

    static LocalDate day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo);
    }

    /** Whether the day lies within "yyyy-MM-dd" bounds; a bound that is absent or unreadable is open. */
    static boolean inRange(int daysAgo, String start, String end) {
        LocalDate d = day(daysAgo);
        LocalDate from = parse(start);
        LocalDate to = parse(end);
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static LocalDate parse(String date) {
        try {
            return date == null ? null : LocalDate.parse(date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- error book ----

    static Object wrongList(StubServer s, StubServer.Request request, String source) {
        String studentNo = request.str("xsxjh");
        JsonObject student = studentNo == null ? null : s.find("students", "studentNo", studentNo);
        if (student == null) {
            return StubServer.fail("学生不存在");
        }
        int subjectId = request.num("subjectId", 0);
        int useDis = request.num("useDis", -1);
        String knowledge = request.str("materialParam");
        String nodus = request.str("knowledgeParam");
        String min = request.str("minClassDfl");
        String max = request.str("maxClassDfl");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("errorQuestions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject scores = q.getAsJsonObject("scores");
            if (!source.equals(q.get("source").getAsString()) || !scores.has(studentNo)
                    || scores.get(studentNo).getAsInt() >= q.get("fullScore").getAsInt()
                    || (subjectId != 0 && q.get("subjectId").getAsInt() != subjectId)
                    || (useDis >= 0 && q.get("useDis").getAsInt() != useDis)
                    || !inRange(q.get("daysAgo").getAsInt(), request.str("frmDate"), request.str("toDate"))
                    || (knowledge != null && !q.get("knowledgeName").getAsString().contains(knowledge))
                    || (nodus != null && !q.get("knowledgeName").getAsString().contains(nodus))) {
                continue;
            }
            int rate = classScoreRate(s, q, student.get("classId").getAsString());
            if ((min != null && rate < Double.parseDouble(min)) || (max != null && rate > Double.parseDouble(max))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("questionBankId", q.get("questionBankId").getAsInt());
            row.addProperty("subjectId", q.get("subjectId").getAsInt());
            row.addProperty("examName", q.get("examName").getAsString());
            row.addProperty("examDate", day(q.get("daysAgo").getAsInt()).toString());
            row.addProperty("questionNo", q.get("questionNo").getAsString());
            row.addProperty("knowledgeName", q.get("knowledgeName").getAsString());
            row.addProperty("questionContent", q.get("questionContent").getAsString());
            row.addProperty("score", scores.get(studentNo).getAsInt());
            row.addProperty("fullScore", q.get("fullScore").getAsInt());
            row.addProperty("classScoreRate", rate);
            row.addProperty("daysAgo", q.get("daysAgo").getAsInt());
            rows.add(row);
        }
        rows.sort((a, b) -> a.get("daysAgo").getAsInt() != b.get("daysAgo").getAsInt()
                ? a.get("daysAgo").getAsInt() - b.get("daysAgo").getAsInt()
                : a.get("questionBankId").getAsInt() - b.get("questionBankId").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            row.remove("daysAgo");
            list.add(row);
        }
        int[] page = request.page();
        return StubServer.ok(StubServer.page(list, page[0], page[1]));
    }

    /** The class's scoring rate on a question in percent: the class's average score over full marks. */
    static int classScoreRate(StubServer s, JsonObject q, String classId) {
        JsonObject scores = q.getAsJsonObject("scores");
        int sum = 0;
        int n = 0;
        for (JsonElement e : s.where("students", "classId", classId)) {
            String no = e.getAsJsonObject().get("studentNo").getAsString();
            if (scores.has(no)) {
                sum += scores.get(no).getAsInt();
                n++;
            }
        }
        return n == 0 ? 0 : (int) Math.round(100.0 * sum / n / q.get("fullScore").getAsInt());
    }

    /**
     * A repeat (paperType 3) or export (paperType 4) paper for the wrong questions sent: the
     * question-bank questions on their knowledge points, set to the child like a parent's paper
     * (tables of PaperApi), so that it shows in the error-practice lists.
     */
    static Object consolidation(StubServer s, StubServer.Request request) {
        String studentNo = request.str("xsxjh");
        if (studentNo == null || s.find("students", "studentNo", studentNo) == null) {
            return StubServer.fail("学生不存在");
        }
        int subjectId = request.num("subjectId", 0);
        String paperType = request.str("paperType");
        List<String> codes = new ArrayList<>();
        if (request.body.has("bankIdList") && request.body.get("bankIdList").isJsonArray()) {
            for (JsonElement id : request.body.getAsJsonArray("bankIdList")) {
                JsonObject q = s.find("errorQuestions", "questionBankId", id.getAsString());
                if (q != null && q.get("subjectId").getAsInt() == subjectId) {
                    codes.add(q.get("knowledgeCode").getAsString());
                }
            }
        }
        JsonObject subject = s.find("subjects", "subjectId", String.valueOf(subjectId));
        JsonArray bankIds = new JsonArray();
        JsonArray data = new JsonArray();
        String title = (subject == null ? "" : subject.get("subjectName").getAsString())
                + ("4".equals(paperType) ? "错题导出" : "错题复练") + " " + LocalDate.now();
        for (JsonElement e : s.table("questionBank")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("subjectId").getAsInt() != subjectId || !codes.contains(bank.get("knowledgeCode").getAsString())) {
                continue;
            }
            bankIds.add(bank.get("questionBankId").getAsString());
            JsonObject row = new JsonObject();
            // The bank's ids are not numbers, so they go out as the question code.
            row.addProperty("questionCode", bank.get("questionBankId").getAsString());
            row.addProperty("subjectId", subjectId);
            row.addProperty("knowledgeCode", bank.get("knowledgeCode").getAsString());
            JsonObject point = s.find("knowledgePoints", "knowledgeCode", bank.get("knowledgeCode").getAsString());
            row.addProperty("knowledgeName", point == null ? "" : point.get("knowledgeName").getAsString());
            row.addProperty("questionContent", bank.get("questionContent").getAsString());
            row.addProperty("questionTypeName", bank.get("questionType").getAsString());
            row.add("anwser", bank.get("anwser"));
            row.addProperty("questionAnalysis", bank.get("questionAnalysis").getAsString());
            row.add("questionPoint", bank.get("questionPoint"));
            row.addProperty("questionNum", String.valueOf(bankIds.size()));
            row.addProperty("paperType", paperType);
            row.addProperty("paperTitle", title);
            row.addProperty("xsxjh", studentNo);
            data.add(row);
        }
        if (data.size() == 0) {
            return StubServer.fail("没有可练习的错题");
        }
        int n = s.table("parentPaperPushes").size() + 1;
        while (s.find("parentPapers", "paperId", String.format("P%03d", n)) != null
                || s.find("parentPaperPushes", "parentPaperPushId", String.format("PP%03d", n)) != null) {
            n++;
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("paperId", String.format("P%03d", n));
        paper.addProperty("paperTitle", title);
        paper.addProperty("subjectId", subjectId);
        paper.add("questions", bankIds);
        s.table("parentPapers").add(paper);
        JsonObject push = new JsonObject();
        push.addProperty("parentPaperPushId", String.format("PP%03d", n));
        push.addProperty("paperId", paper.get("paperId").getAsString());
        push.addProperty("studentNo", studentNo);
        push.addProperty("paperType", paperType);
        push.addProperty("paperStatus", 0);
        push.addProperty("daysAgo", 0);
        s.table("parentPaperPushes").add(push);
        JsonObject answer = StubServer.ok(data);
        answer.add("validateErrorList", new JsonArray());
        return answer;
    }

    // ---- studying with others ----

    /** The student's score in an exam: one subject's, or the sum over subjects for subjectType 0; null when absent. */
    static Integer score(JsonObject exam, String studentNo, int subjectType) {
        JsonObject scores = exam.getAsJsonObject("scores");
        if (!scores.has(studentNo)) {
            return null;
        }
        JsonObject subjects = scores.getAsJsonObject(studentNo);
        if (subjectType != 0) {
            return subjects.has("" + subjectType) ? subjects.get("" + subjectType).getAsInt() : null;
        }
        int sum = 0;
        for (String key : subjects.keySet()) {
            sum += subjects.get(key).getAsInt();
        }
        return sum;
    }

    static Object myScores(StubServer s, StubServer.Request request) {
        String me = request.str("myselfNo");
        if (me == null || s.find("students", "studentNo", me) == null) {
            return StubServer.fail("学生不存在");
        }
        int examCode = request.num("examCode", 0);
        int subjectType = request.num("subjectType", 0);
        String schoolId = request.str("schoolId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table("withOthersExams")) {
            JsonObject exam = e.getAsJsonObject();
            Integer score = score(exam, me, subjectType);
            if (score == null || (examCode != 0 && exam.get("examCode").getAsInt() != examCode)
                    || (schoolId != null && !schoolId.equals(exam.get("schoolId").getAsString()))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("examCode", exam.get("examCode").getAsInt());
            row.addProperty("examName", exam.get("examName").getAsString());
            row.addProperty("examDate", day(exam.get("daysAgo").getAsInt()).toString());
            row.addProperty("gradeId", exam.get("gradeId").getAsInt());
            row.addProperty("subjectType", subjectType);
            row.addProperty("score", score);
            int subjects = subjectType == 0 ? exam.getAsJsonObject("scores").getAsJsonObject(me).size() : 1;
            row.addProperty("fullScore", subjects * exam.get("fullScore").getAsInt());
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("examDate").getAsString().compareTo(a.get("examDate").getAsString()));
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        return StubServer.ok(data);
    }

    /** The child's score in one exam against its friends' (or, random, up to two grade-mates'). */
    static Object compare(StubServer s, StubServer.Request request, boolean random) {
        String me = request.str("myselfNo");
        JsonObject exam = s.find("withOthersExams", "examCode", String.valueOf(request.num("examCode", 0)));
        if (me == null || exam == null) {
            return StubServer.fail("考试不存在");
        }
        int subjectType = request.num("subjectType", 0);
        Integer mine = score(exam, me, subjectType);
        if (mine == null) {
            return StubServer.fail("孩子没有参加这次考试");
        }
        List<String> others = new ArrayList<>();
        if (random) {
            for (JsonElement e : s.table("students")) {
                JsonObject st = e.getAsJsonObject();
                String no = st.get("studentNo").getAsString();
                if (!no.equals(me) && st.get("gradeId").getAsInt() == request.num("gradeId", 0)
                        && st.get("schoolId").getAsString().equals(String.valueOf(request.num("schoolId", 0)))) {
                    others.add(no);
                }
            }
            Collections.shuffle(others, new Random(request.num("examCode", 0) * 31L + me.hashCode()));
        } else {
            String friendNo = request.str("friendNo");
            for (JsonElement e : s.where("studyFriends", "studentNo", me)) {
                String no = e.getAsJsonObject().get("friendNo").getAsString();
                if (friendNo == null || friendNo.equals(no)) {
                    others.add(no);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String no : others) {
            Integer score = score(exam, no, subjectType);
            if (score == null || (random && list.size() == 2)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("studentNo", no);
            row.addProperty("studentName", s.find("students", "studentNo", no).get("name").getAsString());
            row.addProperty("score", score);
            row.addProperty("difference", score - mine);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("examCode", exam.get("examCode").getAsInt());
        data.addProperty("examName", exam.get("examName").getAsString());
        data.addProperty("myScore", mine);
        data.add("list", list);
        return StubServer.ok(data);
    }
}
