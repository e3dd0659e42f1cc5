package com.example.administrator.parentsclient.bean.circle;

public class PostMakeChat {
}
