package com.example.administrator.parentsclient.bean.Response;

/**
 * A knowledge point that a question tests.
 */
public class KnowledgeListBean {

    private String knowledgeCode;
    private String knowledgeName;

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }
}
