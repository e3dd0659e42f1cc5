/*
 * Stand-in server: the class-quality ("精品课") endpoints of the second-classroom tab: the grades
 * and subjects of a school, pages of courses filtered by grade, subject and name, and the
 * knowledge points of a course. Courses are in the "classicCourses" table of data.json.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ClassQualityApi {

    static void register(final StubServer s) {
        // {"schoolId"} -> the grades of the school
        s.route("classicResources/getGradeInfoById", request -> {
            JsonArray grades = new JsonArray();
            for (JsonElement e : s.where("grades", "schoolId", String.valueOf(request.str("schoolId")))) {
                JsonObject grade = new JsonObject();
                grade.add("gradeId", e.getAsJsonObject().get("gradeId"));
                grade.add("gradeName", e.getAsJsonObject().get("gradeName"));
                grades.add(grade);
            }
            return StubServer.ok(grades);
        });
        // {"schoolId"} -> every subject (the subjects table is shared by all schools)
        s.route("questionsManagement/getAllSubjectInfo", request -> {
            if (s.find("schools", "schoolId", String.valueOf(request.str("schoolId"))) == null) {
                return StubServer.fail("学校不存在");
            }
            return StubServer.ok(s.table("subjects"));
        });
        // {"schoolId","gradeId"("0" = all),"subjectId"("" = all),"classicOrKnowledgeName","pageQuery"}
        // -> {"classicCourseSearchList": page}; the name matches the course or one of its points
        s.route("classicResources/searchClassicCourse", request -> {
            String grade = request.str("gradeId");
            String subject = request.str("subjectId");
            String name = request.str("classicOrKnowledgeName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.where("classicCourses", "schoolId", String.valueOf(request.str("schoolId")))) {
                JsonObject course = e.getAsJsonObject();
                if ((grade == null || "0".equals(grade) || grade.equals(course.get("gradeId").getAsString()))
                        && (subject == null || subject.equals(course.get("subjectId").getAsString()))
                        && (name == null || matches(course, name))) {
                    JsonObject row = new JsonObject();
                    row.add("classicCourseId", course.get("classicCourseId"));
                    row.add("classicCourseName", course.get("classicCourseName"));
                    row.add("gradeId", course.get("gradeId"));
                    row.add("subjectId", course.get("subjectId"));
                    row.addProperty("pathId", StubServer.fileUrl(request, course.get("pathId").getAsString()));
                    row.addProperty("thumbnail", StubServer.fileUrl(request, course.get("thumbnail").getAsString()));
                    rows.add(row);
                }
            }
            int[] page = request.page();
            JsonObject data = new JsonObject();
            data.add("classicCourseSearchList", StubServer.page(rows, page[0], page[1]));
            return StubServer.ok(data);
        });
        // {"classicCourseId"} -> the knowledge points of the course
        s.route("classicResources/searchClassicKnowledge", request -> {
            JsonObject course = s.find("classicCourses", "classicCourseId", String.valueOf(request.str("classicCourseId")));
            if (course == null) {
                return StubServer.fail("课程不存在");
            }
            JsonArray points = new JsonArray();
            for (JsonElement point : course.getAsJsonArray("knowledge")) {
                JsonObject row = new JsonObject();
                row.add("knowledgeName", point);
                points.add(row);
            }
            return StubServer.ok(points);
        });
    }

    private static boolean matches(JsonObject course, String name) {
        if (course.get("classicCourseName").getAsString().contains(name)) {
            return true;
        }
        for (JsonElement point : course.getAsJsonArray("knowledge")) {
            if (point.getAsString().contains(name)) {
                return true;
            }
        }
        return false;
    }
}
