package app.chat.dialogs
