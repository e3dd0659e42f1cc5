/*
 * Holds a question stem, ten fixed option slots and the answer as strings with getters only. Slots
 * the reply omits stay null, so code that lists options must skip nulls rather than assume all ten
 * exist.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * One option block of a question: its stem, options A to J and its right answer.
 */
public class OptionsInfoWithBLOBsBean {

    private String optionInfo;
    /**
     * Slots A to J are separate fields, not a list, so showing them in order means calling the ten
     * getters one by one.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String optionF;
    private String optionG;
    private String optionH;
    private String optionI;
    private String optionJ;
    private String questionAnswer;

    public String getOptionInfo() {
        return optionInfo;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getOptionF() {
        return optionF;
    }

    public String getOptionG() {
        return optionG;
    }

    public String getOptionH() {
        return optionH;
    }

    public String getOptionI() {
        return optionI;
    }

    public String getOptionJ() {
        return optionJ;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }
}
