package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import it.eldefen.peoplemobile.enums.ModuleStatus;

@JsonClass(generateAdapter = false)
public class CoreModuleConfigModel {
    private static final String BOARD_JSON_KEY = "bacheca";
    private static final String BOARD_COLUMN_NAME = "_core_bacheca";
    private static final String MESSAGES_MODULE_JSON_KEY = "messagg";
    private static final String MESSAGES_MODULE_COLUMN_NAME = "_core_messaggi";
    private static final String TODO_MODULE_JSON_KEY = "todo";
    private static final String TODO_MODULE_COLUMN_NAME = "_core_todo";

    /**
     * Each field stays null when its key is absent from the JSON, so callers must handle a missing
     * status.
     */
    @Json(name = BOARD_JSON_KEY)
    private ModuleStatus mBoard;

    @Json(name = MESSAGES_MODULE_JSON_KEY)
    private ModuleStatus mMessages;

    @Json(name = TODO_MODULE_JSON_KEY)
    private ModuleStatus mTodo;

    //region Getters and Setters
    public ModuleStatus getBoard() {
        return mBoard;
    }

    public void setBoard(ModuleStatus board) {
        this.mBoard = board;
    }

    public ModuleStatus getMessages() {
        return mMessages;
    }

    public void setMessages(ModuleStatus messages) {
        this.mMessages = messages;
    }

    public ModuleStatus getTodo() {
        return mTodo;
    }

    public void setTodo(ModuleStatus todo) {
        this.mTodo = todo;
    }
    //endregion

    @Override
    public String toString() {
        // Each status is printed inside single quotes, and an unset status prints as 'null', as in
        // mBoard='null'.
        return "CoreModuleConfigModel{" +
                "mBoard='" + mBoard + '\'' +
                ", mMessages='" + mMessages + '\'' +
                ", mTodo='" + mTodo + '\'' +
                '}';
    }
}
